// Stand-in for androidx.compose.ui.unit.DensityImpl (Density(density, fontScale)) under the name the code uses.
package unit;

public final class LinearDensity implements Density {
    public final float density;
    public final float fontScale;

    public LinearDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
