// Stand-in for the material3 Text composable (TextKt.Text, same parameter order).
package androidx.compose.material3;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;

public final class TextKt {
    public static void Text(String text, Modifier modifier, long color, long fontSize, Object fontStyle, Object fontWeight,
            Object fontFamily, long letterSpacing, Object textDecoration, Object textAlign, long lineHeight, int overflow,
            boolean softWrap, int maxLines, int minLines, Object onTextLayout, Object style, Object composer, int changed,
            int changed1, int defaults) {
        // Drops font, alignment, maxLines and overflow, which Material 3 Text applies.
        UiKit.text(text, modifier, style, color);
    }
}
