// Stand-in for Color.equals-impl0 / Color.toString-impl under the name the code uses.
package canvas;

public final class Colors {
    public static final int hashSeed = 0;

    public static boolean sameColor(long a, long b) {
        return a == b;
    }

    public static String describe(long color) {
        // Unlike the library's Color.toString, Unspecified gets its own name here.
        if (color == i0.t_2.c) {
            return "Color.Unspecified";
        }
        int argb = ColorConversions.toArgb(color);
        return "Color(" + ((argb >> 16) & 255) / 255f + ", " + ((argb >> 8) & 255) / 255f + ", " + (argb & 255) / 255f
                + ", " + (argb >>> 24) / 255f + ", sRGB IEC61966-2.1)";
    }
}
