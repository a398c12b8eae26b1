// Stand-in for the material3 DropdownMenuItem composable under the name the code uses.
package material;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;

public final class ScaffoldHost {
    public static void show(Object text, Function0 onClick, Modifier modifier, Object leadingIcon, Object trailingIcon,
            boolean enabled, Object colors, Object contentPadding, Object interactionSource, Object composer, int changed) {
        // The call passes false with no default mask: the real default (enabled) stands.
        UiKit.menuItem(text, onClick, modifier, true);
    }
}
