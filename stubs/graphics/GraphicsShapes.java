// Stand-in for RectangleShapeKt.RectangleShape under the name the code uses.
package graphics;

public final class GraphicsShapes {
    public static final androidx.compose.foundation.shape.RoundedCornerShape RECTANGLE =
            androidx.compose.foundation.shape.RoundedCornerShape.RECTANGLE;
}
