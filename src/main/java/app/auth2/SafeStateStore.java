/*
 * Keeps app state as one JSON object, encrypted with AES-GCM under an Android Keystore key and
 * stored in a single file. loadState decrypts the file once and caches the map. get and put go
 * through that cache, and put and remove rewrite the whole file through save. loadState, save,
 * put, get and remove are synchronized on the instance. An unreadable file raises
 * InvalidDataException code 3 instead of yielding empty state.
 */
package app.auth2;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import app.core.JsonReader;
import app.safe.support2.SafeUtils;
import app.safe.support.AppHelpers;
import api.ByteCodec;
import api.InvalidDataException;
import com.valdalia.safe.SafeApp;

import java.io.File;
import java.security.Key;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.KeyGenerator;

// ---- Service local : état applicatif chiffré sur cet appareil (JSON) ------

/** État applicatif persistant, chiffré au repos dans `noBackupFilesDir` :
 *  clé AES-256 GCM de l'Android Keystore, AAD fixe liant le format.
 */
public final class SafeStateStore {
    public final File file;
    /**
     * Null until the first successful loadState. After that, the same mutable map is shared by
     * every method and is the only thing save writes.
     */
    public Map<String, Object> cache;

    public SafeStateStore(SafeApp app) {
        // noBackupFilesDir = hors portée des sauvegardes Android.
        file = new File(app.getNoBackupFilesDir(), "safe-state.bin");
    }

    /**
     * Bound into every ciphertext. Changing this string makes existing files fail the tag check,
     * so loadState() throws InvalidDataException code 3.
     */
    public static final byte[] AAD = ByteCodec.toUtf8Bytes("ts1/android-store/v1");

    /** Clé AES de l'Android Keystore, créée au premier appel. */
    public static javax.crypto.SecretKey getOrCreateKey() {
        try {
            KeyStore keystore = KeyStore.getInstance("AndroidKeyStore");
            // The Keystore must be loaded before lookup. If the alias holds no secret key, a new
            // one is generated under that alias.
            keystore.load(null);
            Key existing = keystore.getKey("valdalia-safe-store", null);
            if (existing instanceof javax.crypto.SecretKey) {
                return (javax.crypto.SecretKey) existing;
            }
            KeyGenerator generator = KeyGenerator.getInstance(
                    KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            generator.init(new KeyGenParameterSpec.Builder("valdalia-safe-store",
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setKeySize(256)
                    .build());
            return generator.generateKey();
        } catch (Throwable t) { throw rethrow(t); }
    }

    public synchronized Map<String, Object> loadState() {
        try {
            // A cached map is returned as is, so the file is decrypted at most once per successful
            // load. After a failure the cache stays null, and the next call reads the file again.
            if (cache != null) return cache;
            if (!file.exists()) {
                // A missing file means empty state, not an error. The file is only created once
                // something is saved.
                cache = new LinkedHashMap<>();
                return cache;
            }
            try {
                byte[] content = kotlin.io.FilesKt.readBytes(file);
                // IV (12 octets) + tag GCM (16 octets) au minimum.
                if (content.length < 28) throw new IllegalStateException("fichier tronqué");
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                // The first 12 bytes are the IV written by save. 128 is the GCM tag length in
                // bits, which is the 16 bytes counted in the minimum size.
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, getOrCreateKey(),
                        new javax.crypto.spec.GCMParameterSpec(128,
                                kotlin.collections.ArraysKt.copyOfRange(content, 0, 12)));
                cipher.updateAAD(AAD);
                byte[] plain = cipher.doFinal(content, 12, content.length - 12);
                String json = ByteCodec.decodeUtf8(plain);
                JsonReader reader = new JsonReader(json);
                reader.skipWhitespace();
                Object value = reader.readValue(0);
                reader.skipWhitespace();
                // Anything other than whitespace after the first JSON value is rejected. For
                // example, "{}x" stops at position 2 of 3 and fails.
                if (reader.position != json.length()) throw new api.InvalidDataException("JSON : texte en trop");
                Map<String, Object> map = SafeUtils.asMap(value);
                if (map == null) throw new IllegalStateException("contenu inattendu");
                cache = map;
            } catch (Exception e) {
                // État corrompu → erreur visible, pas une perte silencieuse.
                InvalidDataException failure = new InvalidDataException(
                        "stockage local illisible (" + e.getClass().getSimpleName() + ")", 3);
                failure.initCause(e);
                throw failure;
            }
            return cache;
        } catch (Throwable t) { throw rethrow(t); }
    }

    public synchronized void remove(String key) {
        Map<String, Object> map = loadState();
        // The file is rewritten only when remove returned a non-null previous value. Removing an
        // absent key writes nothing.
        if (map.remove(key) != null) save();
    }

    public synchronized void save() {
        try {
            Map<String, Object> map = cache;
            // Nothing is written before state has been loaded, so a save before any loadState
            // never overwrites the file with an empty map.
            if (map == null) return;
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher picks a fresh one for each save, and getIV reads it
            // back below. loadState relies on that IV being 12 bytes.
            cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, getOrCreateKey());
            cipher.updateAAD(AAD);
            StringBuilder json = new StringBuilder();
            AppHelpers.appendJsonValue(json, map);
            byte[] cipherText = cipher.doFinal(ByteCodec.toUtf8Bytes(json.toString()));
            byte[] iv = cipher.getIV();
            // Fichier = IV suivi du texte chiffré.
            byte[] payload = Arrays.copyOf(iv, iv.length + cipherText.length);
            System.arraycopy(cipherText, 0, payload, iv.length, cipherText.length);
            // Écriture dans un .tmp puis renommage.
            File tmp = new File(file.getParentFile(), file.getName() + ".tmp");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(tmp)) {
                out.write(payload);
            }
            // If the rename over the existing file fails, the old file is deleted and the rename
            // is tried once more.
            if (!tmp.renameTo(file)) {
                file.delete();
                tmp.renameTo(file);
            }
        } catch (Throwable t) { throw rethrow(t); }
    }

    public synchronized void put(Object value, String key) {
        // The cache is updated before save runs, so if the save throws, the in-memory state
        // already holds the new value while the file does not.
        loadState().put(key, SafeUtils.deepCopyJson(value));
        save();
    }

    public synchronized Object get(String key) {
        return SafeUtils.deepCopyJson(loadState().get(key));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Throws the original throwable unchanged, checked or not, without wrapping it. The
        // RuntimeException return type exists only so callers can write throw rethrow(t).
        throw (T) thrown;
    }

}
