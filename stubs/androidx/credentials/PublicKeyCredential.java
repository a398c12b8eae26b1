// Stand-in for androidx.credentials.PublicKeyCredential: the authentication response JSON.
package androidx.credentials;

public final class PublicKeyCredential {
    private final String authenticationResponseJson;

    public PublicKeyCredential(String authenticationResponseJson) {
        // Takes any string; the real class rejects an empty one.
        this.authenticationResponseJson = authenticationResponseJson;
    }

    public String getAuthenticationResponseJson() {
        return authenticationResponseJson;
    }
}
