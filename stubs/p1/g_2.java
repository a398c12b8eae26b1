// Stand-in for androidx.credentials.GetPublicKeyCredentialOption under the name the code uses.
package p1;

public final class g_2 {
    public final String requestJson;

    public g_2(String requestJson) {
        this.requestJson = requestJson;
    }
}
