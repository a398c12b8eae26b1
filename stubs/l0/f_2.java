// Stand-in for merged library statics under the obfuscated name: v is CoroutineContext.plus,
// p and n are the biometric authenticator-mask checks (isSupportedCombination, isDeviceCredentialAllowed), e is Modifier.border.
package l0;

import android.os.Build;
import kotlin.coroutines.CoroutineContext;

public final class f_2 {
    private static final int BIOMETRIC_STRONG = 0x000F;
    private static final int BIOMETRIC_WEAK = 0x00FF;
    private static final int DEVICE_CREDENTIAL = 0x8000;

    private f_2() {
    }

    /**
     * Always hands back the sum inside a q2.i_2 wrapper, whereas CoroutineContext.plus returns the
     * combined context itself.
     */
    public static q2.i_2 v(CoroutineContext a, CoroutineContext b) {
        return new q2.i_2(a).y(b);
    }

    public static boolean p(int authenticators) {
        switch (authenticators) {
            case BIOMETRIC_STRONG:
            case BIOMETRIC_WEAK:
            case BIOMETRIC_WEAK | DEVICE_CREDENTIAL:
                return true;
            case BIOMETRIC_STRONG | DEVICE_CREDENTIAL:
                return Build.VERSION.SDK_INT < 28 || Build.VERSION.SDK_INT > 29;
            case DEVICE_CREDENTIAL:
                return Build.VERSION.SDK_INT >= 30;
            default:
                return authenticators == 0;
        }
    }

    public static boolean n(int authenticators) {
        return (authenticators & DEVICE_CREDENTIAL) != 0;
    }

    public static androidx.compose.ui.CombinedModifier e(androidx.compose.ui.Modifier m, float width, long color, Object shape) {
        return border.Borders.border(m, width, color, shape);
    }
}
