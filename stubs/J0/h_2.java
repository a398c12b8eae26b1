// Stand-in for the outlined API 30 keystore call under the name the code uses: every use of the key needs
// a strong biometric or the device credential.
package J0;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

public final class h_2 {
    private h_2() {
    }

    public static void s(KeyGenParameterSpec.Builder builder) {
        builder.setUserAuthenticationParameters(0, KeyProperties.AUTH_BIOMETRIC_STRONG | KeyProperties.AUTH_DEVICE_CREDENTIAL);
    }
}
