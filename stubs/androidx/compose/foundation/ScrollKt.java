// Stand-in for ScrollKt (rememberScrollState, verticalScroll, horizontalScroll; the arguments the code passes).
package androidx.compose.foundation;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class ScrollKt {
    /**
     * A new state comes on each call; the library remembers one.
     */
    public static ScrollState rememberScrollState(Object composer) {
        return new ScrollState();
    }

    public static CombinedModifier verticalScroll(Modifier m, Object state) {
        return CombinedModifier.with(m, "verticalScroll", state);
    }

    public static CombinedModifier horizontalScroll(Modifier m, Object state) {
        return CombinedModifier.with(m, "horizontalScroll", state);
    }
}
