// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs) under the name the code uses.
package util;

import java.util.Map;
import tuples.KeyValuePair;

public final class MapUtils {
    private MapUtils() {
    }

    public static Map mapOf(KeyValuePair... pairs) {
        return n2.z_2.c1(pairs);
    }
}
