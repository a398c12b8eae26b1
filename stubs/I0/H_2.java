// Stand-in for androidx.compose.ui.text.TextStyle (a = copy) under the obfuscated name the code uses.
package I0;

import app.text.bidi.TextStyleSpec;

public interface H_2 {
    static TextStyleSpec a(Object style, long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing,
            long lineHeight, Object textAlign, Object textDecoration, int mask) {
        return TextStyleSpec.copy(style, color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight, textAlign,
                textDecoration, mask);
    }
}
