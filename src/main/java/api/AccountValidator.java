package api;

import codec.CodecUtils;
import app.auth2.SafeStateStore;
import app.safe.support2.SafeUtils;
import java.util.List;
import java.util.Map;
import collections.ArrayUtils;
import kotlin.jvm.internal.Intrinsics;
import tuples.KeyValuePair;

public final class AccountValidator {
    public static final List accountKeys = ArrayUtils.asList(new String[]{"ts1:account", "ts1:cache", "ts1:integrity", "ts1:integrity-log", "app:ticket", "app:events", "app:quick"});

    /**
     * The field must be present and decode as base64url. The following throw null is never
     * reached, because throwIncomplete always throws; it only ends control flow for the compiler.
     */
    public static void requireField(Map map, String str, String str2) {
        String str3 = SafeUtils.stringValue(map, str);
        if (str3 == null) {
            throwIncomplete(str2);
            throw null;
        }
        try {
            ByteCodec.decodeBase64Url(str3);
        } catch (Exception e) {
            throwIncomplete(str2);
            throw null;
        }
    }

    /**
     * A missing account entry passes. keys_blob is checked only for presence. salt and kdf are
     * required only when wrapped_ak exists, and any kdf failure is reported as the derivation
     * parameters. The cache only has to be a map; quick unlock needs both iv and ct.
     */
    public static void validateAccountEntry(SafeStateStore safeStateStore) {
        Object value = safeStateStore.get2("ts1:account");
        if (value == null) {
            return;
        }
        Map asMap2 = SafeUtils.asMap(value);
        if (asMap2 == null) {
            throwIncomplete("format");
            throw null;
        }
        String stringValue = SafeUtils.stringValue(asMap2, "email");
        if (stringValue == null || stringValue.length() == 0) {
            throwIncomplete("adresse");
            throw null;
        }
        Map mapValue = SafeUtils.mapValue(asMap2, "account");
        if (mapValue == null) {
            throwIncomplete("compte");
            throw null;
        }
        requireField(mapValue, "id", "identifiant du compte");
        if (SafeUtils.stringValue(mapValue, "keys_blob") == null) {
            throwIncomplete("clés du compte");
            throw null;
        }
        if (SafeUtils.stringValue(mapValue, "wrapped_ak") != null) {
            requireField(mapValue, "salt", "sel");
            try {
                int i = KdfChecks.VERSION;
                KdfChecks.parseKdfParams(mapValue.get("kdf"));
            } catch (Exception e) {
                throwIncomplete("paramètres de dérivation");
                throw null;
            }
        }
        Map mapValue2 = SafeUtils.mapValue(asMap2, "device");
        if (mapValue2 == null) {
            throwIncomplete("appareil");
            throw null;
        }
        requireField(mapValue2, "id", "identifiant de l'appareil");
        requireField(mapValue2, "wrapped", "clé de l'appareil");
        Object value2 = safeStateStore.get2("ts1:cache");
        if (value2 != null && SafeUtils.asMap(value2) == null) {
            throwIncomplete("cache");
            throw null;
        }
        Object value3 = safeStateStore.get2("app:quick");
        if (value3 != null) {
            Map asMap = SafeUtils.asMap(value3);
            if (asMap == null) {
                throwIncomplete("déverrouillage rapide");
                throw null;
            }
            requireField(asMap, "iv", "déverrouillage rapide");
            requireField(asMap, "ct", "déverrouillage rapide");
        }
    }

    /**
     * Always throws; 3 is passed as the exception's second argument.
     */
    public static void throwIncomplete(String str) {
        try {
            throw new UpdateException(CodecUtils.concat("compte local incomplet (", str, ")"), 3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * ticket and exp are stored as found, including null.
     */
    public static void saveTicket(SafeStateStore safeStateStore, Map map, String origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        KeyValuePair[] pairArr = new KeyValuePair[3];
        Object ticket = map.get("ticket");
        pairArr[0] = new KeyValuePair("ticket", ticket);
        Object exp = map.get("exp");
        pairArr[1] = new KeyValuePair("exp", exp);
        pairArr[2] = new KeyValuePair("origin", origin);
        safeStateStore.put2(SafeUtils.pairsToMap(pairArr), "app:ticket");
    }

    /**
     * exp is in seconds and is compared to milliseconds: exp 1700000000 stays valid up to
     * 1700000000000 ms inclusive. A missing exp counts as 0 and is expired. A null or different
     * origin returns null.
     */
    public static String loadTicket(SafeStateStore safeStateStore, String str) {
        long jCurrentTimeMillis = System.currentTimeMillis();
        Map asMap = SafeUtils.asMap(safeStateStore.get2("app:ticket"));
        String stringValue = null;
        if (asMap == null) {
            return null;
        }
        Long lLongValue2 = SafeUtils.longValue2(asMap, "exp");
        if ((lLongValue2 != null ? lLongValue2.longValue() : 0L) * 1000 >= jCurrentTimeMillis && str != null && Intrinsics.areEqual(SafeUtils.stringValue(asMap, "origin"), str)) {
            stringValue = SafeUtils.stringValue(asMap, "ticket");
        }
        return stringValue;
    }

    // UpdateException is checked; it is rethrown here without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
