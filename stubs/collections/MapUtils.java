// Stand-in for kotlin.collections.MapsKt under the name the code uses; hands on to kotlin-stdlib.
package collections;

import java.util.Map;
import tuples.KeyValuePair;

public final class MapUtils {
    private MapUtils() {
    }

    public static int mapCapacity(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    public static void putPairs(Map map, KeyValuePair[] pairs) {
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
