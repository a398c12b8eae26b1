// Stand-in for androidx.biometric.BiometricPrompt.CryptoObject under the name the code uses: K holds the cipher.
package b2;

public final class i_2 {
    public final Object K;

    public i_2(Object k) {
        K = k;
    }
}
