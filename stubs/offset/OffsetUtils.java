// Stand-in for Offset.getX-impl / getY-impl (packed float pair) under the name the code uses.
package offset;

public final class OffsetUtils {
    public static float getX(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float getY(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
