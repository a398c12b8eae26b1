// Stand-in for the material3 DropdownMenu composable (AndroidMenu_androidKt.DropdownMenu, in the parameter order the code calls).
package androidx.compose.material3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;

public final class AndroidMenu_androidKt {
    public static void DropdownMenu(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation, Object content,
            Object composer, int changed, int changed1) {
        UiKit.dropdownMenu(expanded, onDismissRequest, modifier, content);
    }
}
