// Stand-in for RoundedCornerShapeKt.RoundedCornerShape(Dp) under the obfuscated name the code uses.
package F;

import androidx.compose.foundation.shape.RoundedCornerShape;

public final class e_2 {
    public static RoundedCornerShape a(float radius) {
        return RoundedCornerShape.of(radius);
    }
}
