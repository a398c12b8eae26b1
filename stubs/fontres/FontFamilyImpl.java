// Stand-in for FontResourcesParserCompat.ProviderResourceEntry under the name the code uses: a downloadable font family.
package fontres;

import fontinfo.FontFileEntry;

public final class FontFamilyImpl implements FontFamilyBase {
    public final FontFileEntry request;
    public final FontFileEntry fallbackRequest;
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public FontFamilyImpl(FontFileEntry request, FontFileEntry fallbackRequest, int strategy, int timeoutMs, String systemFontFamilyName) {
        this.request = request;
        this.fallbackRequest = fallbackRequest;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
