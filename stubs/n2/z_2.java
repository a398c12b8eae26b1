// Stand-in for kotlin.collections.MapsKt.mapOf(vararg pairs) under the obfuscated name.
package n2;

import java.util.LinkedHashMap;
import java.util.Map;
import tuples.KeyValuePair;

public final class z_2 {
    private z_2() {
    }

    public static Map c1(KeyValuePair[] pairs) {
        // Zero pairs give a fresh LinkedHashMap here, where mapOf returns emptyMap().
        Map map = new LinkedHashMap(kotlin.collections.MapsKt.mapCapacity(pairs.length));
        for (KeyValuePair pair : pairs) {
            map.put(pair.first, pair.second);
        }
        return map;
    }
}
