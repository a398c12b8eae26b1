// Stand-in for androidx.compose.foundation.BackgroundKt (background) under the member name the code calls.
package androidx.compose.foundation;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class BackgroundKt {
    public static CombinedModifier background(Modifier m, long color, Object shape) {
        return CombinedModifier.with(m, "background", new Object[] {color, shape});
    }
}
