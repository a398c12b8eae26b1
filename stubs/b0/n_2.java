// Stand-in for androidx.compose.ui.Modifier.Companion (the empty modifier) under the obfuscated name the code uses.
package b0;

public final class n_2 extends androidx.compose.ui.CombinedModifier {
    public static final n_2 a = new n_2();

    private n_2() {
        super(null, null, null);
    }
}
