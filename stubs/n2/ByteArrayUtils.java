// Stand-in for kotlin.collections.ArraysKt.fill(bytes, 0) under the name the code uses.
package n2;

public final class ByteArrayUtils {
    private ByteArrayUtils() {
    }

    public static void wipe(byte[] array) {
        kotlin.collections.ArraysKt.fill(array, (byte) 0, 0, array.length);
    }
}
