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

    // issue 9
    /**
     * The approval transcript both devices build from the same values: hash = SHA-256(lp("ts1/approve")
     * ‖ lp(baseUrl) ‖ request id ‖ lp(email) ‖ new device id ‖ its sign key ‖ approver id ‖ both
     * agreement keys ‖ both nonces), code = six digits from the hash, compared by the user.
     */
    public static app.safe.support.ApprovalResult buildApproval(String baseUrl, byte[] requestId, String email, byte[] deviceId,
            byte[] signPk, byte[] approverId, byte[] devicePub, byte[] approverPub, byte[] deviceNonce, byte[] approverNonce) {
        byte[] hash;
        try {
            hash = java.security.MessageDigest.getInstance("SHA-256").digest(api.ByteCodec.concat(api.ByteCodec.lengthPrefixedUtf8("ts1/approve"),
                    api.ByteCodec.lengthPrefixedUtf8(baseUrl), requestId, api.ByteCodec.lengthPrefixedUtf8(email), deviceId, signPk,
                    approverId, devicePub, approverPub, deviceNonce, approverNonce));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        int n = ((hash[0] & 0x7f) << 24 | (hash[1] & 0xff) << 16 | (hash[2] & 0xff) << 8 | (hash[3] & 0xff)) % 1000000;
        return new app.safe.support.ApprovalResult(hash, String.format(java.util.Locale.ROOT, "%03d %03d", n / 1000, n % 1000));
    }

    /** HKDF(X25519(own key, peer key), salt = approval hash, "ts1/approve-key"): the same on both devices. */
    public static byte[] deriveSharedSecret(crypto.AgreementKey key, byte[] approvalHash, byte[] peerPub) {
        byte[] raw = key.agree(peerPub);
        byte[] out = new byte[32];
        org.bouncycastle.crypto.generators.HKDFBytesGenerator hkdf =
                new org.bouncycastle.crypto.generators.HKDFBytesGenerator(new org.bouncycastle.crypto.digests.SHA256Digest());
        hkdf.init(new org.bouncycastle.crypto.params.HKDFParameters(raw, approvalHash, api.ByteCodec.toUtf8Bytes("ts1/approve-key")));
        hkdf.generateBytes(out, 0, 32);
        java.util.Arrays.fill(raw, (byte) 0);
        return out;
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
