// Stand-in for BackgroundKt.background and ClickableKt.clickable under the obfuscated name the code uses.
package androidx.compose.foundation;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class a_2 {
    public static CombinedModifier a(Modifier m, long color, Object shape) {
        return CombinedModifier.with(m, "background", new Object[] {color, shape});
    }

    /** clickable$default: bits 1, 2 and 4 of mask leave enabled, label and role at their defaults. */
    public static CombinedModifier c(Modifier m, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        CombinedModifier r = CombinedModifier.with(m, on ? "onClick" : "disabledClick", onClick);
        return (mask & 2) != 0 || label == null ? r : CombinedModifier.with(r, "clickLabel", label);
    }
}
