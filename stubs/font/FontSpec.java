// Stand-in for androidx.compose.ui.text.font.ResourceFont: a font resource with its weight and style.
package font;

public final class FontSpec implements androidx.compose.ui.text.font.Font {
    public final int resId;
    public final androidx.compose.ui.text.font.FontWeight weight;
    public final int style;

    public FontSpec(int resId, androidx.compose.ui.text.font.FontWeight weight, int style) {
        this.resId = resId;
        this.weight = weight;
        this.style = style;
    }
}
