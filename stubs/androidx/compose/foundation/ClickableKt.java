// Stand-in for androidx.compose.foundation.ClickableKt (clickable$default) under the member name the code calls.
package androidx.compose.foundation;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;

public final class ClickableKt {
    /** clickable$default: bits 1, 2 and 4 of mask leave enabled, label and role at their defaults. */
    public static CombinedModifier clickable$default(Modifier m, boolean enabled, String label, Object role, Function0 onClick, int mask) {
        boolean on = (mask & 1) != 0 || enabled;
        CombinedModifier r = CombinedModifier.with(m, on ? "onClick" : "disabledClick", onClick);
        return (mask & 2) != 0 || label == null ? r : CombinedModifier.with(r, "clickLabel", label);
    }
}
