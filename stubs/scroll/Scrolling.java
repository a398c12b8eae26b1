// Stand-in for ScrollKt (rememberScrollState, verticalScroll, horizontalScroll) under the name the code uses.
package scroll;

import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class Scrolling {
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
