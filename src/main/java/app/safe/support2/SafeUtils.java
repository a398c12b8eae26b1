package app.safe.support2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import tuples.KeyValuePair;

/**
 * Helpers shared by the screens and the vault code. JSON values are plain maps, lists, strings,
 * numbers and booleans; a read of the wrong type gives null.
 */
public final class SafeUtils {
    private SafeUtils() {
    }

    public static Map asMap(Object value) {
        return value instanceof Map ? (Map) value : null;
    }

    public static String stringValue(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value instanceof String ? (String) value : null;
    }

    public static String getString(Map map, String key) {
        return stringValue(map, key);
    }

    public static String optString(Map map, String key) {
        return stringValue(map, key);
    }

    public static Map mapValue(Map map, String key) {
        return asMap(map != null ? map.get(key) : null);
    }

    public static Map getMap(Map map, String key) {
        return mapValue(map, key);
    }

    public static List listValue(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value instanceof List ? (List) value : null;
    }

    public static List getList(Map map, String key) {
        return listValue(map, key);
    }

    public static Long longValue2(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public static Long getLong(Map map, String key) {
        return longValue2(map, key);
    }

    public static Integer intValue2(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public static Integer getInt(Map map, String key) {
        return intValue2(map, key);
    }

    public static boolean same(int first, int second) {
        return first == second;
    }

    public static LinkedHashMap newMap() {
        return new LinkedHashMap();
    }

    /** A map of the pairs (tuples.KeyValuePair or kotlin.Pair), in their order. */
    public static LinkedHashMap pairsToMap(Object... pairs) {
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            if (pair instanceof KeyValuePair) {
                map.put(((KeyValuePair) pair).first, ((KeyValuePair) pair).second);
            } else {
                map.put(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond());
            }
        }
        return map;
    }

    public static LinkedHashMap mapOf(Object... pairs) {
        return pairsToMap(pairs);
    }

    /** A copy in which every map and list is new, so changing it leaves the original as it was. */
    public static Object deepCopyJson(Object value) {
        if (value instanceof Map) {
            LinkedHashMap copy = new LinkedHashMap();
            for (Map.Entry entry : (Iterable<Map.Entry>) ((Map) value).entrySet()) {
                copy.put(entry.getKey(), deepCopyJson(entry.getValue()));
            }
            return copy;
        }
        if (value instanceof List) {
            ArrayList copy = new ArrayList();
            for (Object item : (List) value) {
                copy.add(deepCopyJson(item));
            }
            return copy;
        }
        return value;
    }

    public static Object deepCopy(Object value) {
        return deepCopyJson(value);
    }

    // issue 8
    /** The base64url bytes of a field that must be present. */
    public static byte[] requireBytes(Map map, String key) {
        String text = stringValue(map, key);
        if (text == null) {
            throw new IllegalStateException("Champ « " + key + " » absent.");
        }
        return api.ByteCodec.decodeBase64Url(text);
    }
}
