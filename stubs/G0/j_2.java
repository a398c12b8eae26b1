// Stand-in for SemanticsModifierKt.semantics under the obfuscated name the code uses.
package G0;

public final class j_2 {
    public static androidx.compose.ui.CombinedModifier a(androidx.compose.ui.Modifier m, kotlin.jvm.functions.Function1 block) {
        return semantics.Semantics.semantics(m, block);
    }
}
