// Stand-in for the material3 DropdownMenu composable under the obfuscated name the code uses.
package M;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;

public final class n_2 {
    public static void a(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, Object scrollState,
            Object properties, Object shape, long containerColor, float tonalElevation, float shadowElevation, Object content,
            Object composer, int changed, int changed1) {
        UiKit.dropdownMenu(expanded, onDismissRequest, modifier, content);
    }
}
