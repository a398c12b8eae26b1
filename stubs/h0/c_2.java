// Stand-in for Offset.getX-impl / getY-impl (packed float pair) under the obfuscated name the code uses.
package h0;

public final class c_2 {
    public static float d(long offset) {
        return Float.intBitsToFloat((int) (offset >> 32));
    }

    public static float e(long offset) {
        return Float.intBitsToFloat((int) offset);
    }
}
