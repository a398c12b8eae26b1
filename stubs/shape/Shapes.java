// Stand-in for RoundedCornerShape(Dp) and CircleShape under the name the code uses.
package shape;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class Shapes {
    public static final RoundedCornerShape CIRCLE = RoundedCornerShape.CIRCLE;

    public static RoundedCornerShape rounded(float radius) {
        return RoundedCornerShape.of(radius);
    }
}
