// Stand-in for ColorKt.toArgb under the name the code uses.
package canvas;

public final class ColorConversions {
    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
