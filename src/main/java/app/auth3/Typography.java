/*
 * Builds the app's text styles once, when the class is first loaded, from the text, heading and
 * alt font families that AppThemeKt provides. It also offers currentPalette for reading the theme
 * palette from the composition. Sizes are in sp: large 15, body 13, caption and label 12, heading
 * 26. altText and mono get no size here.
 */
package app.auth3;

import app.auth.AuthUtils;
import app.text.bidi.TextStyleSpec;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.runtime.ComposerImpl;

/** The shared type scale. */
public abstract class Typography {
    public static final TextStyleSpec large;
    public static final TextStyleSpec body;
    public static final TextStyleSpec caption;
    public static final TextStyleSpec label;
    public static final TextStyleSpec heading;
    public static final TextStyleSpec altText;
    /** Codes and passwords: callers set the size. */
    public static final TextStyleSpec mono = new TextStyleSpec(0L, 0L, null, null, 0L, 0, 0L, 16777215);

    static {
        FontFamily textFont = AppThemeKt.textFont;
        // large, body and caption differ only in size; all three use textFont and set no weight.
        long largeSize = AuthUtils.sp(15);
        large = new TextStyleSpec(0L, largeSize, null, textFont, 0L, 0, 0L, 16777181);
        long bodySize = AuthUtils.sp(13);
        body = new TextStyleSpec(0L, bodySize, null, textFont, 0L, 0, 0L, 16777181);
        long captionSize = AuthUtils.sp(12);
        caption = new TextStyleSpec(0L, captionSize, null, textFont, 0L, 0, 0L, 16777181);
        long labelSize = AuthUtils.sp(12);
        // label and heading share FontWeight.Bold, and label alone adds spacing 0.72. large, body
        // and caption pass no weight.
        FontWeight strong = FontWeight.Bold;
        long labelSpacing = AuthUtils.sp(0.72);
        label = new TextStyleSpec(0L, labelSize, strong, textFont, labelSpacing, 0, 0L, 16777049);
        FontFamily headingFont = AppThemeKt.headingFont;
        long headingSize = AuthUtils.sp(26);
        heading = new TextStyleSpec(0L, headingSize, strong, headingFont, 0L, 0, 0L, 16777177);
        FontFamily altFont = AppThemeKt.altFont;
        FontWeight medium = FontWeight.Medium;
        // altText sets weight Medium and altFont but passes no size.
        altText = new TextStyleSpec(0L, 0L, medium, altFont, 0L, 0, 0L, 16777179);
    }

    public static TextStyleSpec getLarge() {
        return large;
    }

    /** Reads the palette provided to the current composition. */
    public static Palette currentPalette(ComposerImpl composer) {
        // The group opened here is closed by end(false) below. The cast fails with
        // ClassCastException if the local holds anything other than a Palette.
        composer.startReplaceGroup(-737278131);
        Palette palette = (Palette) composer.consume(AppThemeKt.localPalette);
        composer.end(false);
        return palette;
    }

    public static TextStyleSpec getBody() {
        return body;
    }
}
