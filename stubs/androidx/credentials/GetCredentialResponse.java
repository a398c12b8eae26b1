// Stand-in for androidx.credentials.GetCredentialResponse: a is the credential.
package androidx.credentials;

public final class GetCredentialResponse {
    public final Object a;

    public GetCredentialResponse(Object a) {
        this.a = a;
    }
}
