// Stand-in for androidx.credentials.GetPublicKeyCredentialOption.
package androidx.credentials;

public final class GetPublicKeyCredentialOption {
    private final String requestJson;

    public GetPublicKeyCredentialOption(String requestJson) {
        // No JSON check here; the real class requires valid JSON.
        this.requestJson = requestJson;
    }

    public String getRequestJson() {
        return requestJson;
    }
}
