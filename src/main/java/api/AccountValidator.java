/*
 * Checks the local account state held in a SafeStateStore, and stores or reads back a short-lived
 * ticket. validateAccountEntry walks the ts1:account entry and then the optional cache and
 * quick-unlock entries, stopping at the first missing or malformed part. Every rejection goes
 * through throwIncomplete, which raises InvalidDataException with code 3 without declaring it.
 * saveTicket and loadTicket share the app:ticket entry, and a ticket comes back only for the same
 * origin and before its expiry.
 */
package api;

import codec.CodecUtils;
import app.auth2.SafeStateStore;
import app.safe.support2.SafeUtils;
import java.util.List;
import java.util.Map;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import tuples.KeyValuePair;

public final class AccountValidator {
    /**
     * Store keys that make up local account state; the methods here read ts1:account, ts1:cache
     * and app:quick, and read and write app:ticket.
     */
    public static final List accountKeys = ArraysKt.asList(new String[]{"ts1:account", "ts1:cache", "ts1:integrity", "ts1:integrity-log", "app:ticket", "app:events", "app:quick"});

    /**
     * Requires map[key] to be a string that ByteCodec.decodeBase64Url accepts; a missing value and
     * any decode exception both end in throwIncomplete with the label, so callers see one error
     * type.
     */
    public static void requireField(Map map, String key, String label) {
        String value = SafeUtils.stringValue(map, key);
        if (value == null) {
            throwIncomplete(label);
            throw null;
        }
        try {
            ByteCodec.decodeBase64Url(value);
        } catch (Exception e) {
            throwIncomplete(label);
            throw null;
        }
    }

    public static void validateAccountEntry(SafeStateStore safeStateStore) {
        Object value = safeStateStore.get("ts1:account");
        if (value == null) {
            // No stored account means there is nothing to validate, which is not an error.
            return;
        }
        Map account = SafeUtils.asMap(value);
        if (account == null) {
            throwIncomplete("format");
            throw null;
        }
        String email = SafeUtils.stringValue(account, "email");
        if (email == null || email.length() == 0) {
            throwIncomplete("adresse");
            throw null;
        }
        Map record = SafeUtils.mapValue(account, "account");
        if (record == null) {
            throwIncomplete("compte");
            throw null;
        }
        requireField(record, "id", "identifiant du compte");
        if (SafeUtils.stringValue(record, "keys_blob") == null) {
            throwIncomplete("clés du compte");
            throw null;
        }
        // A wrapped_ak entry makes the salt and valid Argon2id parameters mandatory; any
        // parseKdfParams error is replaced by the generic incomplete-account error.
        if (SafeUtils.stringValue(record, "wrapped_ak") != null) {
            requireField(record, "salt", "sel");
            try {
                KdfChecks.parseKdfParams(record.get("kdf"));
            } catch (Exception e) {
                throwIncomplete("paramètres de dérivation");
                throw null;
            }
        }
        Map device = SafeUtils.mapValue(account, "device");
        if (device == null) {
            throwIncomplete("appareil");
            throw null;
        }
        requireField(device, "id", "identifiant de l'appareil");
        requireField(device, "wrapped", "clé de l'appareil");
        // The cache and quick-unlock entries are optional, but when present they must be maps;
        // quick unlock also needs base64url iv and ct.
        Object cache = safeStateStore.get("ts1:cache");
        if (cache != null && SafeUtils.asMap(cache) == null) {
            throwIncomplete("cache");
            throw null;
        }
        Object quick = safeStateStore.get("app:quick");
        if (quick != null) {
            Map quickUnlock = SafeUtils.asMap(quick);
            if (quickUnlock == null) {
                throwIncomplete("déverrouillage rapide");
                throw null;
            }
            requireField(quickUnlock, "iv", "déverrouillage rapide");
            requireField(quickUnlock, "ct", "déverrouillage rapide");
        }
    }

    /**
     * The message reads "compte local incomplet (what)", e.g. "(sel)" for a bad salt; the checked
     * exception is rethrown through sneakyThrow, so this method never returns normally.
     */
    public static void throwIncomplete(String what) {
        try {
            throw new InvalidDataException(CodecUtils.concat("compte local incomplet (", what, ")"), 3);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void saveTicket(SafeStateStore safeStateStore, Map map, String origin) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        KeyValuePair[] pairs = new KeyValuePair[3];
        pairs[0] = new KeyValuePair("ticket", map.get("ticket"));
        pairs[1] = new KeyValuePair("exp", map.get("exp"));
        pairs[2] = new KeyValuePair("origin", origin);
        // put takes the value first and the key second; ticket and exp are copied from map as they
        // are, without checks.
        safeStateStore.put(SafeUtils.pairsToMap(pairs), "app:ticket");
    }

    public static String loadTicket(SafeStateStore safeStateStore, String origin) {
        long now = System.currentTimeMillis();
        Map stored = SafeUtils.asMap(safeStateStore.get("app:ticket"));
        String ticket = null;
        if (stored == null) {
            return null;
        }
        Long exp = SafeUtils.longValue(stored, "exp");
        // exp is in seconds and now in milliseconds, so exp 1000 compares as 1,000,000 ms. A
        // missing exp counts as 0 and is treated as expired; a null origin, or one that differs
        // from the saved origin, also yields null.
        if ((exp != null ? exp.longValue() : 0L) * 1000 >= now && origin != null && Intrinsics.areEqual(SafeUtils.stringValue(stored, "origin"), origin)) {
            ticket = SafeUtils.stringValue(stored, "ticket");
        }
        return ticket;
    }

    // InvalidDataException is checked; it is rethrown here without being declared
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
