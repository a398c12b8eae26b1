// Stand-in for androidx.core R.styleable.FontFamily and FontFamilyFont. The provider attributes and the
// app-namespace font attributes are not declared in this app's resources, so their slots hold 0 (never found).
package styleable;

public final class FontStyleables {
    private FontStyleables() {
    }

    // fontProviderAuthority, Certs, FallbackQuery, FetchStrategy, FetchTimeout, Package, Query, SystemFontFamily
    public static final int[] FONT_FAMILY = new int[8];

    // android:font, fontWeight, fontStyle, ttcIndex, fontVariationSettings, then font, fontStyle,
    // fontVariationSettings, fontWeight, ttcIndex
    public static final int[] FONT_FAMILY_FONT = {
            android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle, android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings, 0, 0, 0, 0, 0};
}
