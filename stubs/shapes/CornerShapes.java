// Stand-in for RoundedCornerShape(Dp) under the name the code uses.
package shapes;

public final class CornerShapes {
    public static androidx.compose.foundation.shape.RoundedCornerShape create(float radius) {
        return androidx.compose.foundation.shape.RoundedCornerShape.of(radius);
    }
}
