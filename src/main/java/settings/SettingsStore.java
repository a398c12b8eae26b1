package settings;

import app.auth2.SafeStateStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's settings: one map stored under "app:settings" in the encrypted state store. Each
 * setting is read by several names; they all read the same key.
 */
public final class SettingsStore {
    public static final String KEY = "app:settings";

    public final int kind;
    public final SafeStateStore store;

    public SettingsStore(int kind, SafeStateStore store) {
        this.kind = kind;
        this.store = store;
    }

    /** A copy of the stored map; an unreadable or missing one reads as empty. */
    public Map getValues() {
        Object value = store.get(KEY);
        return value instanceof Map ? new LinkedHashMap((Map) value) : new LinkedHashMap();
    }

    public Map getAll() {
        return getValues();
    }

    public Map readAll() {
        return getValues();
    }

    public Map all() {
        return getValues();
    }

    public Map getSettings() {
        return getValues();
    }

    public synchronized void put(Object value, String key) {
        Map values = getValues();
        values.put(key, value);
        store.put(values, KEY);
    }

    public void putBoolean(boolean value, String key) {
        put(value, key);
    }

    public void putLong(long value, String key) {
        put(value, key);
    }

    public void putString(String value, String key) {
        put(value, key);
    }

    private long longOr(String key, long fallback) {
        Object value = getValues().get(key);
        return value instanceof Number ? ((Number) value).longValue() : fallback;
    }

    private boolean booleanOr(String key, boolean fallback) {
        Object value = getValues().get(key);
        return value instanceof Boolean ? (Boolean) value : fallback;
    }

    private List listOf(String key) {
        Object value = getValues().get(key);
        return value instanceof List ? new ArrayList((List) value) : new ArrayList();
    }

    /** Lock mode when the app leaves the screen: "now" or "delay". */
    public String getBackgroundLockMode() {
        Object value = getValues().get("background");
        return value instanceof String ? (String) value : "delay";
    }

    public String getLockMode() {
        return getBackgroundLockMode();
    }

    public String backgroundMode() {
        return getBackgroundLockMode();
    }

    /** Minutes of inactivity before the vault locks; 0 means never. */
    public int getLockTimeoutMinutes() {
        return (int) longOr("autoLock", 5);
    }

    public int autoLockMinutes() {
        return getLockTimeoutMinutes();
    }

    /** Seconds before a copied secret leaves the clipboard. */
    public int clipboardSeconds() {
        return (int) longOr("clip", 30);
    }

    public int clipboardTimeout() {
        return clipboardSeconds();
    }

    public int clipboardClearSeconds() {
        return clipboardSeconds();
    }

    public int clipboardDelay() {
        return clipboardSeconds();
    }

    public boolean isSecureFlag() {
        return booleanOr("flagSecure", true);
    }

    public boolean isScreenProtected() {
        return isSecureFlag();
    }

    public boolean secureScreen() {
        return isSecureFlag();
    }

    /** Whether the live link to the server is kept in the background. */
    public boolean isListening() {
        return booleanOr("linkService", false);
    }

    public boolean isEnabled() {
        return isListening();
    }

    public boolean isBackgroundEnabled() {
        return isListening();
    }

    /** Sites and apps ("app:" keys) where nothing is offered for saving. */
    public List getEntries() {
        return listOf("neverSites");
    }

    public void setEntries(List entries) {
        put(new ArrayList(entries), "neverSites");
    }

    public List listKeys() {
        return getEntries();
    }

    public void replaceKeys(List entries) {
        setEntries(entries);
    }

    public List getExcludedSites() {
        return getEntries();
    }

    public List blockedApps() {
        return getEntries();
    }

    /** Autofill field keys the user excluded from filling. */
    public List excludedKeys() {
        return listOf("excl");
    }

    public List getExcludedFields() {
        return excludedKeys();
    }
}
