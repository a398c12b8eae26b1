// Stand-in for SemanticsPropertiesKt.setContentDescription under the obfuscated name the code uses.
package G0;

public final class s_2 {
    public static void d(i_2 receiver, String description) {
        ((androidx.compose.ui.semantics.SemanticsConfiguration) receiver).contentDescription = description;
    }
}
