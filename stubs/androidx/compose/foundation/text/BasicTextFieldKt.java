// Stand-in for the foundation BasicTextField(String) composable (BasicTextFieldKt.BasicTextField, same parameter order).
package androidx.compose.foundation.text;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function1;

public final class BasicTextFieldKt {
    /** Bit 8 of defaults leaves enabled at true; a visual transformation marks a password field. */
    public static void BasicTextField(String value, Function1 onValueChange, Modifier modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object keyboardOptions, Object keyboardActions, boolean singleLine, int maxLines, int minLines,
            Object visualTransformation, Object onTextLayout, Object interactionSource, Object cursorBrush,
            Object decorationBox, Object composer, int changed, int changed1, int defaults) {
        boolean on = (defaults & 8) != 0 || enabled;
        UiKit.textField(value, onValueChange, modifier, null, null, (defaults & 2048) == 0 && visualTransformation != null,
                on && !readOnly);
    }
}
