// Stand-in for the material3 AlertDialog composable (AndroidAlertDialog_androidKt.AlertDialog, same parameter order).
package androidx.compose.material3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;

public final class AndroidAlertDialog_androidKt {
    public static void AlertDialog(Function0 onDismissRequest, Object confirmButton, Modifier modifier, Object dismissButton, Object icon,
            Object title, Object text, Object shape, long containerColor, long iconContentColor, long titleContentColor,
            long textContentColor, float tonalElevation, Object properties, Object composer, int changed, int changed1) {
        // Ignores modifier, shape, colors and properties, which Material 3 applies.
        UiKit.alertDialog(onDismissRequest, confirmButton, dismissButton, icon, title, text);
    }
}
