// Stand-in for the text layout cache entry of ui-text (direction, style, density, font resolver) under the name the code uses.
package paragraph;

public final class ParagraphCacheEntry {
    public static ParagraphCacheEntry last;

    public final unit.FontFamily direction;
    public final androidx.compose.ui.text.TextStyle style;
    public final unit.LinearDensity density;
    public final font.FontResolver resolver;

    public ParagraphCacheEntry(unit.FontFamily direction, androidx.compose.ui.text.TextStyle style, unit.LinearDensity density,
            font.FontResolver resolver) {
        this.direction = direction;
        this.style = style;
        this.density = density;
        this.resolver = resolver;
    }
}
