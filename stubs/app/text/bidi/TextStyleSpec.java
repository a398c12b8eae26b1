// Stand-in for the androidx.compose.ui.text.TextStyle constructor (mask bits leave a value at its default) and of TextStyle.copy$default, under the name the code uses.
package app.text.bidi;

public final class TextStyleSpec extends androidx.compose.ui.text.TextStyle {
    public static final long UNSPECIFIED_COLOR = 16L;
    public static final long UNSPECIFIED_UNIT = 0x7fc00000L;

    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, Object textAlign,
            long lineHeight, Object textDecoration) {
        super(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight, textDecoration);
    }

    public TextStyleSpec(long color, long fontSize, Object fontWeight, Object fontFamily, long letterSpacing, int textAlign,
            long lineHeight, int mask) {
        this((mask & 1) != 0 ? UNSPECIFIED_COLOR : color, (mask & 2) != 0 ? UNSPECIFIED_UNIT : fontSize,
                (mask & 4) != 0 ? null : fontWeight, (mask & 32) != 0 ? null : fontFamily,
                (mask & 128) != 0 ? UNSPECIFIED_UNIT : letterSpacing, (mask & 32768) != 0 ? null : (Object) textAlign,
                (mask & 131072) != 0 ? UNSPECIFIED_UNIT : lineHeight, null);
    }

    /** TextStyle.copy$default: mask bits keep the style's own value. */
    public static TextStyleSpec copy(Object style, long color, long fontSize, Object fontWeight, Object fontFamily,
            long letterSpacing, long lineHeight, Object textAlign, Object textDecoration, int mask) {
        // Only these eight properties carry over; any other setting of style, such as shadow or
        // background, falls back to its default here, whereas the real copy keeps every property
        // it is not given.
        androidx.compose.ui.text.TextStyle s = (androidx.compose.ui.text.TextStyle) style;
        return new TextStyleSpec((mask & 1) != 0 ? s.color : color, (mask & 2) != 0 ? s.fontSize : fontSize,
                (mask & 4) != 0 ? s.fontWeight : fontWeight, (mask & 32) != 0 ? s.fontFamily : fontFamily,
                (mask & 128) != 0 ? s.letterSpacing : letterSpacing, (mask & 32768) != 0 ? s.textAlign : textAlign,
                (mask & 131072) != 0 ? s.lineHeight : lineHeight, (mask & 4096) != 0 ? s.textDecoration : textDecoration);
    }
}
