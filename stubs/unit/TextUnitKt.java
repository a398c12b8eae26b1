// Stand-in for TextUnit.getType-impl / getValue-impl (packed TextUnit) under the name the code uses.
package unit;

public final class TextUnitKt {
    public static long getType(long unit) {
        return unit & 0xff00000000L;
    }

    public static float getValue(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
