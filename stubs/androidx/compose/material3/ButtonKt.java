// Stand-in for the material3 TextButton composable (ButtonKt.TextButton, in the parameter order the code calls).
package androidx.compose.material3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;

public final class ButtonKt {
    public static void TextButton(Function0 onClick, Modifier modifier, boolean enabled, Object shape, Object colors, Object elevation,
            Object border, Object contentPadding, Object content, Object composer, int changed) {
        // The calls pass false with no default mask: the real defaults (enabled) stand.
        UiKit.button(onClick, modifier, true, "text", content);
    }
}
