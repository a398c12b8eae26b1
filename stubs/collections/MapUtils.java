// Stand-in for kotlin.collections.MapsKt.putAll(pairs) under the name the code uses.
package collections;

import java.util.Map;
import tuples.KeyValuePair;

public final class MapUtils {
    private MapUtils() {
    }

    public static void putPairs(Map map, KeyValuePair[] pairs) {
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }
}
