// Stand-in for androidx.compose.ui.ComposedModifierKt (materializeModifier).
package androidx.compose.ui;

public final class ComposedModifierKt {
    /** No modifier here is composed, so materializing gives the chain itself. */
    public static CombinedModifier materializeModifier(Object composer, Modifier modifier) {
        return CombinedModifier.of(modifier);
    }
}
