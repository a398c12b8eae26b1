// Stand-in for androidx.biometric.BiometricPrompt.AuthenticationCallback under the name the code uses:
// S is onAuthenticationError, T onAuthenticationSucceeded.
package app.wrap;

public abstract class D_2 {
    public void S(int errorCode, CharSequence errString) {
    }

    public void T(s.q_2 result) {
    }
}
