// Stand-in for androidx.biometric.BiometricPrompt.AuthenticationResult under the name the code uses: a is the crypto object.
package s;

public final class q_2 {
    public final b2.i_2 a;

    public q_2(b2.i_2 a) {
        this.a = a;
    }
}
