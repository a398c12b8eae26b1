// Stand-in for androidx.compose.ui.text.font.FontListFontFamily (FontFamily(fonts)).
package androidx.compose.ui.text.font;

import java.util.List;

public final class FontListFontFamily implements FontFamily {
    public final List fonts;

    /**
     * Takes an empty list without complaint, which Compose's FontListFontFamily rejects.
     */
    public FontListFontFamily(List fonts) {
        this.fonts = fonts;
    }
}
