// Stand-in for ComposedModifierKt.materializeModifier (d) and Modifier.then (b) under the obfuscated name the code uses.
package b0;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class a_2 {
    /** No modifier here is composed, so materializing gives the chain itself. */
    public static CombinedModifier d(Object composer, Modifier modifier) {
        return CombinedModifier.of(modifier);
    }

    public static CombinedModifier b(Modifier modifier, Modifier other) {
        return CombinedModifier.of(modifier).then(other);
    }
}
