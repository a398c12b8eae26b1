// Stand-in for androidx.compose.ui.text.font.FontListFontFamily (FontFamily(fonts)) under the obfuscated name the code uses.
package N0;

import java.util.List;

public final class s_2 implements font.FontSet {
    public final List fonts;

    public s_2(List fonts) {
        this.fonts = fonts;
    }
}
