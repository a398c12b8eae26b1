package theme;

import app.text.bidi.TextStyleSpec;

/** The colours and text styles of the autofill sheet. */
public final class AppTheme {
    /** Text colours, packed ARGB. */
    public static final class Colors {
        public final long text;
        public final long textSecondary;
        public final long textMuted;

        Colors(long text, long textSecondary, long textMuted) {
            this.text = text;
            this.textSecondary = textSecondary;
            this.textMuted = textMuted;
        }
    }

    public static final Colors colors = new Colors(0xFF1B1B1FL, 0xFF46464FL, 0xFF77767FL);
    public static final TextStyleSpec headline = style(26);
    public static final TextStyleSpec body = style(15);
    public static final TextStyleSpec caption = style(12);

    private AppTheme() {
    }

    // A size in sp, packed as a TextUnit.
    private static TextStyleSpec style(int sp) {
        return new TextStyleSpec(TextStyleSpec.UNSPECIFIED_COLOR, 0x100000000L | (Float.floatToRawIntBits(sp) & 0xffffffffL),
                null, null, TextStyleSpec.UNSPECIFIED_UNIT, null, TextStyleSpec.UNSPECIFIED_UNIT, null);
    }
}
