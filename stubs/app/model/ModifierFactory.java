// Stand-in for ComposedModifierKt.materializeModifier under the name the code uses.
package app.model;

public final class ModifierFactory {
    public static androidx.compose.ui.CombinedModifier materialize(Object composer, androidx.compose.ui.Modifier modifier) {
        return b0.a_2.d(composer, modifier);
    }
}
