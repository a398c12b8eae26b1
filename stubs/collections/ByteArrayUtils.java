// Stand-in for kotlin.collections.ArraysKt (copyOfRange, fill, toList) under the name the code uses.
package collections;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    public static byte[] copyRange(int from, byte[] array, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    public static byte[] copyOfRange(int from, byte[] array, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    public static void clear(byte[] array) {
        ArraysKt.fill(array, (byte) 0, 0, array.length);
    }

    public static void wipe(byte[] array) {
        ArraysKt.fill(array, (byte) 0, 0, array.length);
    }

    public static List toList(Object[] array) {
        return ArraysKt.toList(array);
    }
}
