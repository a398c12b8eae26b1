// Stand-in for androidx.biometric.BiometricPrompt.PromptInfo under the name the code uses: a is the allowed authenticators.
package i0;

public final class h_2 {
    public final CharSequence title;
    public final CharSequence subtitle;
    public final CharSequence negativeText;
    public final int a;

    public h_2(CharSequence title, CharSequence subtitle, CharSequence negativeText, int authenticators) {
        this.title = title;
        this.subtitle = subtitle;
        this.negativeText = negativeText;
        this.a = authenticators;
    }
}
