package widgets;

/** Small helpers of the screens: packed offsets and font sizes. */
public final class Widgets {
    private Widgets() {
    }

    /** An Offset: x and y as float bits packed in one long. */
    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** A TextUnit in sp: unit type 1 in bits 32-39, the value as float bits below. */
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }
}
