// Stand-in for a merged class: kotlin.LazyKt.lazy (O) and androidx.biometric.BiometricPrompt's
// AuthenticationCallback, whose S is onAuthenticationError and T onAuthenticationSucceeded.
package app.wrap;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class D_2 {
    public static m2.j_2 O(Function0 initializer) {
        return new m2.j_2(LazyKt.lazy(initializer));
    }

    public void S(int errorCode, CharSequence errString) {
    }

    public void T(s.q_2 result) {
    }
}
