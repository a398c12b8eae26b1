/*
 * Static helpers in three groups that share no state: readers and builders for JSON-like maps, the
 * device-approval crypto, and composable-style wrappers that forward to UiKit. The readers return
 * null for a null map, a missing key or a wrong type, and the get and opt methods are aliases of
 * them. The UI wrappers take composer and changed parameters in Compose call shape but never read
 * them; defaults is read only by iconButton and ActionButton. BackHandler is the only wrapper that
 * keeps state: a remembered callback that is registered and removed along with the composition.
 */
package app.safe.support2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Effects;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import tuples.KeyValuePair;

/**
 * Helpers shared by the screens and the vault code. JSON values are plain maps, lists, strings,
 * numbers and booleans; a read of the wrong type gives null.
 */
public final class SafeUtils {
    private SafeUtils() {
    }

    public static Map<String, Object> asMap(Object value) {
        // An unchecked cast: a Map with non-String keys is returned as it is.
        return value instanceof Map ? (Map<String, Object>) value : null;
    }

    public static String stringValue(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        // A number or other non-String value gives null, not its text. For example, {"n": 5} read
        // as a string is null.
        return value instanceof String ? (String) value : null;
    }

    public static String getString(Map map, String key) {
        return stringValue(map, key);
    }

    public static String optString(Map map, String key) {
        return stringValue(map, key);
    }

    public static Map<String, Object> mapValue(Map map, String key) {
        return asMap(map != null ? map.get(key) : null);
    }

    public static Map<String, Object> getMap(Map map, String key) {
        return mapValue(map, key);
    }

    public static List<Object> listValue(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        return value instanceof List ? (List<Object>) value : null;
    }

    public static List<Object> getList(Map map, String key) {
        return listValue(map, key);
    }

    public static Long longValue(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        // Any Number type counts and fractions are truncated, so 2.9 gives 2. The string "5" gives
        // null.
        return value instanceof Number ? ((Number) value).longValue() : null;
    }

    public static Long getLong(Map map, String key) {
        return longValue(map, key);
    }

    public static Integer intValue(Map map, String key) {
        Object value = map != null ? map.get(key) : null;
        // Same as longValue but narrowed to int. A long outside the int range wraps, so 4294967297
        // gives 1.
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public static Integer getInt(Map map, String key) {
        return intValue(map, key);
    }

    public static boolean same(int first, int second) {
        return first == second;
    }

    public static LinkedHashMap<String, Object> newMap() {
        return new LinkedHashMap();
    }

    /** A map of the pairs (tuples.KeyValuePair or kotlin.Pair), in their order. */
    public static LinkedHashMap<String, Object> pairsToMap(Object... pairs) {
        // LinkedHashMap keeps insertion order. A repeated key keeps its first position but takes
        // the later value.
        LinkedHashMap map = new LinkedHashMap();
        for (Object pair : pairs) {
            if (pair instanceof KeyValuePair) {
                map.put(((KeyValuePair) pair).first, ((KeyValuePair) pair).second);
            } else {
                // Anything that is not a KeyValuePair is cast to kotlin.Pair. Other types fail
                // with ClassCastException, and a null element fails on getFirst.
                map.put(((kotlin.Pair) pair).getFirst(), ((kotlin.Pair) pair).getSecond());
            }
        }
        return map;
    }

    public static LinkedHashMap<String, Object> mapOf(Object... pairs) {
        return pairsToMap(pairs);
    }

    /** A copy in which every map and list is new, so changing it leaves the original as it was. */
    public static Object deepCopyJson(Object value) {
        // Every map becomes a LinkedHashMap and every list an ArrayList, whatever their source
        // type. Strings, numbers and other leaves are shared, not copied.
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

    /**
     * The approval transcript both devices build from the same values: hash = SHA-256(lp("ts1/approve")
     * ‖ lp(baseUrl) ‖ request id ‖ lp(email) ‖ new device id ‖ its sign key ‖ approver id ‖ both
     * agreement keys ‖ both nonces), code = six digits from the hash, compared by the user.
     */
    public static app.safe.support.ApprovalResult buildApproval(String baseUrl, byte[] requestId, String email, byte[] deviceId,
            byte[] signPk, byte[] approverId, byte[] devicePub, byte[] approverPub, byte[] deviceNonce, byte[] approverNonce) {
        byte[] hash;
        try {
            // The text fields are length-prefixed, while the byte fields are concatenated raw.
            // Both devices must therefore pass every field in this order, with the same byte
            // lengths, to get the same hash.
            hash = java.security.MessageDigest.getInstance("SHA-256").digest(api.ByteCodec.concat(api.ByteCodec.lengthPrefixedUtf8("ts1/approve"),
                    api.ByteCodec.lengthPrefixedUtf8(baseUrl), requestId, api.ByteCodec.lengthPrefixedUtf8(email), deviceId, signPk,
                    approverId, devicePub, approverPub, deviceNonce, approverNonce));
        } catch (java.security.NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this only turns the checked
            // exception into an unchecked one.
            throw new IllegalStateException(e);
        }
        // The first four hash bytes form a big-endian int. Masking the top bit keeps it
        // non-negative before % 1000000. For example, bytes 00 01 E2 40 give 123456, shown as "123
        // 456", and 5007 is shown as "005 007".
        int n = ((hash[0] & 0x7f) << 24 | (hash[1] & 0xff) << 16 | (hash[2] & 0xff) << 8 | (hash[3] & 0xff)) % 1000000;
        return new app.safe.support.ApprovalResult(hash, String.format(java.util.Locale.ROOT, "%03d %03d", n / 1000, n % 1000));
    }

    /** HKDF(X25519(own key, peer key), salt = approval hash, "ts1/approve-key"): the same on both devices. */
    public static byte[] deriveSharedSecret(crypto.AgreementKey key, byte[] approvalHash, byte[] peerPub) {
        // raw is the X25519 shared secret; it is zeroed once HKDF has consumed it.
        byte[] raw = key.agree(peerPub);
        byte[] out = new byte[32];
        org.bouncycastle.crypto.generators.HKDFBytesGenerator hkdf =
                new org.bouncycastle.crypto.generators.HKDFBytesGenerator(new org.bouncycastle.crypto.digests.SHA256Digest());
        // HKDFParameters takes key material, salt and info in that order. The salt binds the key
        // to this approval's hash, and the info is the fixed label.
        hkdf.init(new org.bouncycastle.crypto.params.HKDFParameters(raw, approvalHash, api.ByteCodec.toUtf8Bytes("ts1/approve-key")));
        hkdf.generateBytes(out, 0, 32);
        java.util.Arrays.fill(raw, (byte) 0);
        return out;
    }

    /** The base64url bytes of a field that must be present. */
    public static byte[] requireBytes(Map map, String key) {
        // Only absence or a non-string value is checked here; decoding is left to decodeBase64Url.
        String text = stringValue(map, key);
        if (text == null) {
            throw new IllegalStateException("Champ « " + key + " » absent.");
        }
        return api.ByteCodec.decodeBase64Url(text);
    }

    private static CombinedModifier modifierOf(Object modifier) {
        // Anything that is not a CombinedModifier, including null, falls back to
        // Modifier.Companion.
        return modifier instanceof CombinedModifier ? (CombinedModifier) modifier : Modifier.Companion;
    }

    private static CombinedModifier clickable(Object modifier, Function0 onClick) {
        // With a null onClick, no click entry is added, so the element is not clickable.
        return onClick == null ? modifierOf(modifier) : CombinedModifier.with(modifierOf(modifier), "onClick", onClick);
    }

    /** Text in a style and colour (the line limit and the rest only shape the layout). */
    public static void text(String text, Object style, long color, Object modifier, int maxLines, Object overflow,
            Object align, Object lineCount, Object composer, int changed, int defaults) {
        // Only the text, modifier, style and colour reach UiKit; maxLines, overflow, align and
        // lineCount are not passed on.
        UiKit.text(text, modifierOf(modifier), style, color);
    }

    /** A text field: value, its change callback, label; password hides the value; trailing content after it. */
    public static void inputField(String value, Function1 onChange, String label, Object modifier, boolean password,
            int keyboard, boolean singleLine, String placeholder, boolean monospace, Object trailing, Object composer,
            int changed, int defaults) {
        UiKit.row(modifierOf(modifier), null, null, (Runnable) () -> {
            // A null value is shown as an empty field. The keyboard, singleLine and monospace
            // arguments are not passed on.
            UiKit.textField(value == null ? "" : value, onChange, Modifier.Companion, label, placeholder, password, true);
            UiKit.slot(trailing, null);
        });
    }

    public static void Divider(int changed, Object composer) {
        UiKit.divider(null);
    }

    /** A settings row: title, subtitle below it, clickable when onClick is given, trailing content at its end. */
    public static void SettingsRow(String title, String subtitle, Function0 onClick, Object trailing, Object composer,
            int changed, int defaults) {
        UiKit.row(clickable(null, onClick), null, null, (Runnable) () -> {
            UiKit.column(null, null, null, (Runnable) () -> {
                UiKit.text(title, null, null, 16L);
                // A null or empty subtitle adds no second line.
                if (subtitle != null && !subtitle.isEmpty()) {
                    UiKit.text(subtitle, null, null, 16L);
                }
            });
            UiKit.slot(trailing, RowScope.Companion);
        });
    }

    /** A section's content column. */
    public static void ContentBox(Object modifier, Object content, Object composer, int changed) {
        UiKit.column(modifierOf(modifier), null, null, content);
    }

    /** A section's label, in capitals. */
    public static void UpperLabel(String label, Object modifier, Object composer, int changed) {
        // Upper-casing uses French rules whatever the device locale, so "réglages" gives
        // "RÉGLAGES".
        UiKit.text(label.toUpperCase(java.util.Locale.FRENCH), modifierOf(modifier), null, 16L);
    }

    public static void iconButton(Object icon, String description, long tint, float size, boolean enabled,
            Function0 onClick, Object composer, int changed, int defaults) {
        // Bit 16 of defaults makes the button enabled whatever enabled says. For example, defaults
        // 16 with enabled false still gives an enabled button.
        UiKit.iconButton(onClick, null, (defaults & 16) != 0 || enabled, icon, description);
    }

    public static void card(Object modifier, Object content, Object composer, int changed) {
        UiKit.card(modifierOf(modifier), null, content);
    }

    /** A button with its label; variant "second" or "danger" (else the main style). */
    public static void ActionButton(String label, Object modifier, String variant, boolean enabled, Object icon,
            Function0 onClick, Object composer, int changed, int defaults) {
        // Same rule with bit 8: defaults 8 turns the button on, while defaults 0 follows enabled.
        boolean on = (defaults & 8) != 0 || enabled;
        UiKit.button(onClick, modifierOf(modifier), on, variant, (Runnable) () -> UiKit.text(label, null, null, 16L));
    }

    public static void ToggleSwitch(boolean checked, Function1 onChange, Object composer, int changed) {
        UiKit.switchToggle(checked, onChange, null, true);
    }

    /** A notice across the screen in its colour, with an optional action after the text. */
    public static void banner(String text, long color, Object modifier, Object action, Object composer, int changed,
            int defaults) {
        UiKit.surface(modifierOf(modifier), null, (Runnable) () -> {
            UiKit.text(text, null, null, color);
            UiKit.slot(action, null);
        });
    }

    /**
     * clip and withShadow each add one named entry on top of the given modifier, or on top of
     * Modifier.Companion if it is not a CombinedModifier.
     */
    public static CombinedModifier clip(Object modifier, Object shape) {
        return CombinedModifier.with(modifierOf(modifier), "clip", shape);
    }

    public static CombinedModifier withShadow(Object modifier, Object shape) {
        return CombinedModifier.with(modifierOf(modifier), "shadow", shape);
    }

    /** A round badge showing the first letter of the name. */
    public static void InitialAvatar(String name, float size, float radius, int fontSize, Object composer, int changed,
            int defaults) {
        // offsetByCodePoints takes a whole code point, so a name that starts with a surrogate pair
        // keeps both halves. An empty name shows "?".
        String initial = name.isEmpty() ? "?" : name.substring(0, name.offsetByCodePoints(0, 1)).toUpperCase(java.util.Locale.FRENCH);
        UiKit.box(null, null, (Runnable) () -> UiKit.text(initial, null, null, 16L));
    }

    public static void chip(String label, boolean selected, Function0 onClick, Object composer, int changed) {
        // chip and ToggleButton draw the same UiKit.chip with the same arguments.
        UiKit.chip(label, selected, onClick, null, true);
    }

    /** The error screen after a crash or a failed load: the report, then reload and erase-and-restart. */
    public static void ErrorScreen(Object host, String error, Function0 reload, Function0 erase, Object composer,
            int changed) {
        // host is not read. The two callbacks are bound directly to the buttons, erase with the
        // "danger" variant.
        UiKit.column(null, null, null, (Runnable) () -> {
            UiKit.text("Une erreur est survenue", null, null, 16L);
            UiKit.text(error, null, null, 16L);
            UiKit.button(reload, null, true, null, (Runnable) () -> UiKit.text("Recharger", null, null, 16L));
            UiKit.button(erase, null, true, "danger",
                    (Runnable) () -> UiKit.text("Effacer les données et recommencer", null, null, 16L));
        });
    }

    /** A label with content (an icon) after it. */
    public static void LabelWithIcon(String label, long color, Object modifier, Object icon, Object composer,
            int changed, int defaults) {
        UiKit.row(modifierOf(modifier), null, null, (Runnable) () -> {
            UiKit.text(label, null, null, color);
            UiKit.slot(icon, RowScope.Companion);
        });
    }

    public static void TextAction(String label, Object modifier, Function0 onClick, Object composer, int changed,
            int defaults) {
        UiKit.button(onClick, modifierOf(modifier), true, "text", (Runnable) () -> UiKit.text(label, null, null, 16L));
    }

    /** A button that shows whether its option is on. */
    public static void ToggleButton(String label, boolean selected, Function0 onClick, Object composer, int changed) {
        UiKit.chip(label, selected, onClick, null, true);
    }

    /** BackHandler: while enabled, back runs onBack, through the activity's OnBackPressedDispatcher. */
    public static void BackHandler(boolean enabled, Function0 onBack, Object composer, int changed) {
        ComposerImpl c = ComposerImpl.current();
        // Remembered with no keys, so each call site keeps one BackCallback for as long as it
        // stays in the composition. The host activity must be a ComponentActivity, or the cast
        // fails.
        BackCallback callback = (BackCallback) Effects.remember(c, new Object[0],
                () -> new BackCallback(((ComponentActivity) c.host.activity).getOnBackPressedDispatcher()));
        // onBack and enabled are refreshed on every call, so the latest lambda and state apply
        // without registering again.
        callback.onBack = onBack;
        callback.setEnabled(enabled);
    }

    private static final class BackCallback extends OnBackPressedCallback implements RememberObserver {
        final OnBackPressedDispatcher dispatcher;
        Function0 onBack;

        BackCallback(OnBackPressedDispatcher dispatcher) {
            // Created enabled; BackHandler sets the real state right after it is remembered.
            super(true);
            this.dispatcher = dispatcher;
        }

        @Override
        public void handleOnBackPressed() {
            // The dispatcher calls this only while the callback is enabled.
            onBack.invoke();
        }

        @Override
        public void onRemembered() {
            // Registration waits for onRemembered, so a callback built in a composition that is
            // then discarded is never added.
            dispatcher.addCallback(this);
        }

        @Override
        public void onForgotten() {
            // remove() unregisters the callback from the dispatcher when its call site leaves the
            // composition.
            remove();
        }
    }

    public static void checkbox(boolean checked, Function1 onChange, Object composer, int changed) {
        UiKit.checkbox(checked, onChange, null, true);
    }

    /** A label with its start and top padding. */
    public static void paddedLabel(String label, float start, float top, int style, Object composer, int changed,
            int defaults) {
        // Only start and top padding are applied; style is not passed on.
        UiKit.text(label, PaddingKt.padding$default(Modifier.Companion, start, top, 0f, 0f, 12), null, 16L);
    }

    public static void lazyColumn(Object modifier, Object content, Object composer, int changed) {
        UiKit.column(modifierOf(modifier), null, null, content);
    }

    /** Relevé de secours : LinkWorker en travail périodique unique « valdalia-safe-releve ». */
    public static void scheduleRelaunchWork(android.content.Context context) {
        androidx.work.impl.WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork("valdalia-safe-releve", com.valdalia.safe.LinkWorker.class);
    }

    /** The approval's wrapped account key and its signature, as VaultSession.approveDevice opens them. */
    public static tuples.KeyValuePair buildSignedToken(byte[] shared, app.safe.support.SecureUnlockManager identity, byte[] ak,
            String baseUrl, String requestId, byte[] devicePub, byte[] accountId) {
        // requestId arrives as base64url text. Its raw bytes go into both the wrap input and the
        // signed bytes.
        byte[] id = api.ByteCodec.decodeBase64Url(requestId);
        // encryptBlock gets the shared key, the account key ak, and the label-prefixed account id
        // and request id; the last two arguments are null.
        byte[] wrap = api.UpdateVerifier.DEFAULT.encryptBlock(shared, ak,
                api.ByteCodec.concat(api.ByteCodec.lengthPrefixedUtf8("ts1/approve-wrap"), accountId, id), null, null);
        // The signature covers the base URL, the request id, the new device key and the wrap
        // output, so changing any of them changes the signed bytes.
        byte[] sig = identity.signBytes(api.ByteCodec.concat(api.ByteCodec.lengthPrefixedUtf8("ts1/approve-sig"),
                api.ByteCodec.lengthPrefixedUtf8(baseUrl), id, devicePub, wrap));
        return new tuples.KeyValuePair(wrap, sig);
    }
}
