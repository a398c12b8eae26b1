/*
 * Static helpers with no shared state, each standing alone. The JSON writer calls itself for
 * nested maps and lists. The settings tab entry gathers the vault manager, the screen host, a
 * remembered tick counter, the collected update state and whether an autofill service is enabled,
 * then composes SettingsScreen with them.
 */
package app.safe.support;

/**
 * Helpers the screens and the api code call by one name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    /**
     * Values below min give min; otherwise the value is capped at max. For example, (15, 0, 10)
     * gives 10 and (-3, 0, 10) gives 0. If min is greater than max, a value below min still gives
     * min.
     */
    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    /** P-256, the curve whose ECDSA key signs update notices. */
    public static curves.CurveParameters signingCurveParameters() {
        org.bouncycastle.asn1.x9.X9ECParameters p = org.bouncycastle.asn1.nist.NISTNamedCurves.getByName("P-256");
        // The curve, base point, order and cofactor are copied from BouncyCastle's named-curve
        // table into the app's own parameter type.
        return new curves.CurveParameters(p.getCurve(), p.getG(), p.getN(), p.getH());
    }

    /** Writes a JSON value (map, list, string, number, boolean or null) as compact JSON text. */
    public static void appendJsonValue(StringBuilder out, Object value) {
        if (value == null) {
            out.append("null");
        } else if (value instanceof String) {
            out.append('"');
            String s = (String) value;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                switch (c) {
                    case '"': out.append("\\\""); break;
                    case '\\': out.append("\\\\"); break;
                    case '\n': out.append("\\n"); break;
                    case '\r': out.append("\\r"); break;
                    case '\t': out.append("\\t"); break;
                    default:
                        if (c < 0x20) {
                            out.append(String.format("\\u%04x", (int) c));
                        } else {
                            out.append(c);
                        }
                }
            }
            out.append('"');
        } else if (value instanceof java.util.Map) {
            out.append('{');
            boolean first = true;
            for (Object o : ((java.util.Map) value).entrySet()) {
                java.util.Map.Entry e = (java.util.Map.Entry) o;
                // first only suppresses the comma before the first entry; entries come out in the
                // map's own iteration order.
                if (!first) out.append(',');
                first = false;
                // Keys go through String.valueOf, so a numeric key is quoted and a null key
                // becomes the string "null".
                appendJsonValue(out, String.valueOf(e.getKey()));
                out.append(':');
                appendJsonValue(out, e.getValue());
            }
            out.append('}');
        } else if (value instanceof Iterable) {
            out.append('[');
            boolean first = true;
            for (Object item : (Iterable) value) {
                // Same comma rule as for maps; a nested Iterable is written recursively as a JSON
                // array.
                if (!first) out.append(',');
                first = false;
                appendJsonValue(out, item);
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            // For an unsupported value, such as an array or another object type, out may already
            // hold the text written before the throw.
            throw new IllegalArgumentException("Valeur JSON non prise en charge : " + value.getClass().getName());
        }
    }

    /** Sets a remembered int state. */
    public static void setIntState(Object state, int value) {
        ((androidx.compose.runtime.MutableIntState) state).setIntValue(value);
    }

    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }

    public static long maxLong(long a, long b) {
        return Math.max(a, b);
    }

    /** The "Réglages" tab: the cards of app.auth3.SettingsScreen for this activity and vault. */
    public static void settingsScreen(com.valdalia.safe.MainActivity activity, app.auth2.VaultState vault,
            app.auth2.ActionCallback push, androidx.compose.runtime.ComposerImpl composer, int changed) {
        app.auth2.VaultManager vm = com.valdalia.safe.MainActivity.getVault();
        // Whatever rememberAuthState returns is cast to ScreenHost; any other type fails here.
        app.auth3.ScreenHost host = (app.auth3.ScreenHost) app.auth.AuthUtils.rememberAuthState(composer);
        // Bumped by every row that changes a setting, so the cards read the store again.
        androidx.compose.runtime.SnapshotMutableIntStateImpl tick = (androidx.compose.runtime.SnapshotMutableIntStateImpl)
                androidx.compose.runtime.Effects.remember(composer, new Object[0], () -> androidx.compose.runtime.SnapshotIntStateKt.mutableIntStateOf(0));
        // collectAsState turns the updater's state flow into Compose state, so the settings cards
        // recompose when an update check changes it.
        androidx.compose.runtime.SnapshotMutableStateImpl update = androidx.compose.runtime.SnapshotStateKt.collectAsState(
                (flow.StateFlow) core.AppContainer.getComponent().getUpdater().state, composer);
        android.view.autofill.AutofillManager autofill = activity.getSystemService(android.view.autofill.AutofillManager.class);
        // getSystemService may return null; in that case autofill counts as off.
        boolean autofillOn = autofill != null && autofill.hasEnabledAutofillServices();
        // The caller's changed flags are not passed on; SettingsScreen is invoked with 0.
        new app.auth3.SettingsScreen(app.auth3.Typography.currentPalette(composer), host, vault, push, vm, vm.settings,
                activity, tick, autofillOn, update).invoke(composer, 0);
    }
}
