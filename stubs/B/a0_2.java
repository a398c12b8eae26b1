// Stand-in for the window-insets padding element under the obfuscated name the code uses: it carries its two values.
package B;

public final class a0_2 extends androidx.compose.ui.CombinedModifier {
    public a0_2(int sides, int kind) {
        super(null, "insets", new int[] {sides, kind});
    }
}
