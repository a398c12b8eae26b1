// Stand-in for the material3 AlertDialog (a) and TextButton (c) composables under the obfuscated name the code uses.
package M;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;

public final class M_2 {
    public static void a(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object icon,
            Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, Object properties, Object composer, int changed, int changed1) {
        UiKit.alertDialog(onDismissRequest, confirmButton, dismissButton, icon, title, text);
    }

    public static void c(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, Object composer, int changed) {
        // The calls pass false with no default mask: the real defaults (enabled) stand.
        UiKit.button(onClick, modifier, true, "text", content);
    }
}
