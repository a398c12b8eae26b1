// Stand-in for androidx.compose.ui.unit.Density under the name the code uses.
package unit;

public interface Density {
    float getDensity();

    float getFontScale();

    /** A packed sp size in pixels. */
    default float toPx(long sp) {
        return TextUnitKt.getValue(sp) * getFontScale() * getDensity();
    }
}
