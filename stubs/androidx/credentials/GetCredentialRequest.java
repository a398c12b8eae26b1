// Stand-in for androidx.credentials.GetCredentialRequest.
package androidx.credentials;

import java.util.List;

public final class GetCredentialRequest {
    private final List<?> credentialOptions;

    public GetCredentialRequest(List<?> credentialOptions) {
        // Accepts an empty list; the real class throws.
        this.credentialOptions = credentialOptions;
    }

    public List<?> getCredentialOptions() {
        return credentialOptions;
    }
}
