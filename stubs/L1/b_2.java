// Stand-in for androidx.credentials.GetCredentialRequest under the name the code uses.
package L1;

import java.util.List;

public final class b_2 {
    public final List<?> credentialOptions;

    public b_2(List<?> credentialOptions) {
        this.credentialOptions = credentialOptions;
    }
}
