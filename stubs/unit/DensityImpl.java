// Stand-in for androidx.compose.ui.unit.DensityWithConverter under the name the code uses.
package unit;

import fontscale.FontScaleConverter;

/**
 * Scales sp through the converter, then by density; unlike Compose, toPx never checks that the
 * unit is sp.
 */
public final class DensityImpl implements Density {
    public final float density;
    public final float fontScale;
    public final FontScaleConverter converter;

    public DensityImpl(float density, float fontScale, FontScaleConverter converter) {
        this.density = density;
        this.fontScale = fontScale;
        this.converter = converter;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }

    @Override
    public float toPx(long sp) {
        return converter.convertSpToDp(TextUnitKt.getValue(sp)) * density;
    }
}
