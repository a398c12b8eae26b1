// Stand-in for kotlin.collections.ArraysKt under the obfuscated member names.
package n2;

import java.util.List;
import kotlin.collections.ArraysKt;

public final class m_2 {
    private m_2() {
    }

    public static byte[] a0(int from, byte[] array, int to) {
        return ArraysKt.copyOfRange(array, from, to);
    }

    public static void d0(byte[] array) {
        ArraysKt.fill(array, (byte) 0, 0, array.length);
    }

    public static List T(Object[] array) {
        return ArraysKt.toList(array);
    }
}
