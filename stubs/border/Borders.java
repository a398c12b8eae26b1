// Stand-in for BorderKt.border under the name the code uses: a border element carrying width, colour and shape.
package border;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class Borders {
    public static CombinedModifier border(Modifier m, float width, long color, Object shape) {
        return CombinedModifier.with(m, "border", new Object[] {width, color, shape});
    }
}
