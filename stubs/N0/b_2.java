// Stand-in for androidx.biometric.BiometricManager's injector under the name the code uses; canAuthenticate
// asks the framework BiometricManager (what b2.m_2(injector).b(authenticators) reports).
package N0;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;

public final class b_2 {
    private final Context context;

    public b_2(Context context) {
        this.context = context;
    }

    public int canAuthenticate(int authenticators) {
        BiometricManager manager = context.getSystemService(BiometricManager.class);
        return manager == null ? BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE : manager.canAuthenticate(authenticators);
    }
}
