// Stand-in for androidx.compose.ui.unit.fontscaling.FontScaleConverter under the name the code uses.
package fontscale;

public interface FontScaleConverter {
    float convertSpToDp(float sp);
}
