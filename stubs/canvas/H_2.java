// Stand-in for ColorKt.Color (packed sRGB colour longs) and RectangleShape under the obfuscated name the code uses.
package canvas;

public final class H_2 {
    public static final A1.p_2 a = androidx.compose.foundation.shape.RoundedCornerShape.RECTANGLE;

    public static long d(long argb) {
        return (argb & 0xffffffffL) << 32;
    }

    public static long c(int argb) {
        return d(argb);
    }

    public static long b(float red, float green, float blue, float alpha, Object colorSpace) {
        int argb = Math.round(alpha * 255) << 24 | Math.round(red * 255) << 16 | Math.round(green * 255) << 8
                | Math.round(blue * 255);
        return d(argb);
    }
}
