// Stand-in for androidx.compose.ui.unit.fontscaling.LinearFontScaleConverter under the name the code uses.
package unit;

public final class LinearFontScaleConverter implements fontscale.FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertSpToDp(float sp) {
        return sp * fontScale;
    }
}
