/*
 * Holds two untyped fields, store and aux, whose meaning is set by the constructor that built the
 * instance; each method casts them to the types it needs. For quick unlock, createEncryptCipher
 * makes a fresh Android Keystore AES-GCM key and cipher, storeEncryptedKey saves the iv,
 * ciphertext and account under "app:quick", getDecryptCipher rebuilds a decrypt cipher from that
 * iv, and decryptKey recovers the secret. clearQuickUnlock drops both the record and the key.
 * Other methods step through text boundaries, attach style spans, post work events, query work
 * dependencies, sign with Ed25519 and walk a node tree.
 */
package app.safe.support;

import S1.u_2;
import S1.x_2;

import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.StrongBoxUnavailableException;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.lifecycle.MutableLiveData;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkDatabase_Impl;

import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import m3.w_2;

import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

import x1.s_2;

import z0.D_2;
import z0.L_2;

import kotlin.jvm.internal.Intrinsics;
import api.ByteCodec;
import api.KdfChecks;
import app.auth2.SafeStateStore;
import app.safe.support2.SafeUtils;

/**
 * The overriding methods a to g only work when the constructor has put objects of the matching
 * types into store and aux.
 */
public final class SecureUnlockManager implements K0.e_2, x_2, w_2, x1.l_2 {

    /**
     * Leaves store and aux null; because both fields are public, they must be assigned before any
     * method that casts them is called.
     */
    public SecureUnlockManager() {
    }

    /**
     * Ed25519 private keys are 32 bytes, so the seed length is checked first; store gets the
     * private parameters used by signBytes, and aux gets the encoded public key.
     */
    public SecureUnlockManager(byte[] seed) {

        KdfChecks.requireLength(32, seed);
        Ed25519PrivateKeyParameters parameters = new Ed25519PrivateKeyParameters(seed, 0);
        this.store = parameters;
        byte[] encoded = parameters.generatePublicKey().getEncoded();
        Intrinsics.checkNotNullExpressionValue(encoded, "getEncoded(...)");
        this.aux = encoded;
    }

    /**
     * Depending on the constructor: the encoded public key, a SettableFuture, an int array, a
     * ReferenceQueue, or whatever the two-argument constructor was given.
     */
    public Object aux;
    /**
     * Depending on the constructor: Ed25519 parameters, a MutableLiveData, an int array, a
     * MutableVector, or whatever the two-argument constructor was given.
     */
    public Object store;

    // Parcourt l'arbre de nœuds et notifie les nœuds du type 0x100, puis descend dans les enfants.
    public static void notifyNodeTree(D_2 layoutNode) {
        L_2 layoutState = layoutNode.f0;
        int stage = layoutState.c;
        int index = 0;
        // A node is notified only at stage 5, with state flags e and d false, m0 false and E()
        // true; otherwise it is skipped, but its children are still visited below.
        if (stage == 5 && !layoutState.e && !layoutState.d && !layoutNode.m0 && layoutNode.E()) {
            app.model.p_2 node = (app.model.p_2) layoutNode.e0.f;
            // M_3 works as a gate: when bit 0x100 is clear, the whole O chain is skipped, and the
            // loop below stops at the first node whose M_3 lacks the bit.
            if ((node.M_3 & 0x100) != 0) {
                for (; node != null; node = node.O) {
                    if ((node.L_3 & 0x100) != 0) {
                        app.model.p_2 current = node;
                        androidx.compose.runtime.collection.MutableVector pending = null;
                        // Walks without recursion: current is the node in hand, pending collects
                        // extra branches, and z0.f_2.f(pending) supplies the next node, ending the
                        // walk once it yields null.
                        while (current != null) {
                            if (current instanceof z0.p_2) {
                                z0.p_2 target = (z0.p_2) current;
                                target.G(z0.f_2.r(target, 256));
                            } else if ((current.L_3 & 0x100) != 0 && current instanceof z0.m_2) {
                                app.model.p_2 child = ((z0.m_2) current).X;
                                int matches = 0;
                                for (; child != null; child = child.O) {
                                    if ((child.L_3 & 0x100) != 0) {
                                        // The first matching child is followed directly; from the
                                        // second match on, the held node and each later match go
                                        // to pending. For matching children A and B: current
                                        // becomes A, then A and B are pushed and current becomes
                                        // null.
                                        if (++matches == 1) {
                                            current = child;
                                        } else {
                                            if (pending == null) {
                                                pending = new androidx.compose.runtime.collection.MutableVector(new app.model.p_2[16]);
                                            }
                                            if (current != null) {
                                                pending.add(current);
                                                current = null;
                                            }
                                            pending.add(child);
                                        }
                                    }
                                }
                                // Exactly one matching child means current already points at it,
                                // so the walk continues without consulting pending.
                                if (matches == 1) {
                                    continue;
                                }
                            }
                            current = z0.f_2.f(pending);
                        }
                    }
                    if ((node.M_3 & 0x100) == 0) {
                        break;
                    }
                }
            }
        }
        // Cleared for every visited node, whether or not it was notified, before its children are
        // processed.
        layoutNode.l0_3 = false;
        androidx.compose.runtime.collection.MutableVector children = layoutNode.v();
        int size = children.size;
        if (size > 0) {
            Object[] items = children.content;
            // A do-while is safe here because size > 0 was checked, so items[0] exists.
            do {
                notifyNodeTree((D_2) items[index]);
            } while (++index < size);
        }
    }

    @Override
    public Object a() {

        return this.store;
    }

    @Override
    public boolean b(CharSequence text, int start, int end, x1.q_2 style) {

        // When bit 4 of style.c is set, no span is added; the method returns true on every path.
        if ((style.c & 4) > 0) {
            return true;
        }
        // The Spannable wrapper is created lazily on the first styled range and then reused, so
        // every span accumulates on one s_2 for the whole text.
        if (this.store == null) {
            this.store = new s_2(text instanceof Spannable
                    ? (Spannable) text
                    : new SpannableString(text));
        }
        ((A1.p_2) this.aux).getClass();
        // Exclusive-exclusive flags keep characters inserted at either edge of [start, end)
        // outside the span.
        x1.r_2 span = new x1.r_2(style);
        ((s_2) this.store).setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return true;
    }

    @Override
    public int c(int offset) {

        // Steps backwards one boundary at a time until the character at the boundary is not
        // whitespace, returning -1 when no earlier boundary exists; aux.a(offset) is called before
        // each query.
        while (true) {
            ((K0.f_2) aux).a(offset);
            offset = ((BreakIterator) ((K0.f_2) aux).e).preceding(offset);
            if (offset == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) store).charAt(offset))) {
                return offset;
            }
        }
    }

    @Override
    public int d(int offset) {

        // Steps forward until the character just before the boundary is not whitespace, so the
        // result is the end of a non-blank run, or -1 when none follows.
        while (true) {
            ((K0.f_2) aux).a(offset);
            offset = ((BreakIterator) ((K0.f_2) aux).e).following(offset);
            if (offset == -1) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) store).charAt(offset - 1))) {
                return offset;
            }
        }
    }

    /**
     * Every event is posted to the LiveData in store; postValue delivers it later on the main
     * thread. The future in aux completes with a value only for S1.w_2, and with the exception
     * held in c only for u_2.
     */
    public void dispatchEvent(f_2 event) {

        ((MutableLiveData) store).postValue(event);
        androidx.work.impl.utils.futures.SettableFuture future = (androidx.work.impl.utils.futures.SettableFuture) aux;
        if (event instanceof S1.w_2) {
            future.set((S1.w_2) event);
        } else if (event instanceof u_2) {
            future.setException(((u_2) event).c);
        }
    }

    @Override
    public m3.x_2 e(m3.x_2 request) {

        q3.a_2 inlined;
        if (request instanceof q3.a_2) {
            inlined = (q3.a_2) request;
        } else {
            inlined = null;
        }

        e_2 owner = (e_2) store;
        if (inlined != null && inlined.a == owner && inlined.b != null) {
            return inlined;
        }

        m3.m_2 hint = (m3.m_2) ((l1.f_2) owner.c).K;
        m3.r_2 result = ((m3.r_2) aux).r(hint);

        q3.a_2 gated = new q3.a_2();

        gated.a = owner;
        gated.b = result;
        return gated;
    }

    @Override
    public int f(int offset) {

        // Moves forward until the character at the boundary is not whitespace; a boundary equal to
        // the text length returns -1, because no character starts there.
        do {
            ((K0.f_2) aux).a(offset);
            offset = ((BreakIterator) ((K0.f_2) aux).e).following(offset);
            if (offset == -1) {
                return -1;
            }
            if (offset == ((CharSequence) store).length()) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) store).charAt(offset)));
        return offset;
    }

    @Override
    public int g(int offset) {

        // Moves backwards until the character before the boundary is not whitespace; boundary 0
        // returns -1, because no character precedes it.
        while (true) {
            ((K0.f_2) aux).a(offset);
            offset = ((BreakIterator) ((K0.f_2) aux).e).preceding(offset);
            if (offset == -1) {
                return -1;
            }
            if (offset == 0) {
                return -1;
            }
            if (!Character.isWhitespace(((CharSequence) store).charAt(offset - 1))) {
                return offset;
            }
        }
    }

    public Cipher getDecryptCipher() {
        try {
            Map quick = SafeUtils.asMap(((SafeStateStore) this.store).get("app:quick"));
            // No record means quick unlock was never set up, so null is returned without touching
            // the keystore.
            if (quick == null) return null;
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded with null before entries can be read.
            ks.load(null);
            Key key = ks.getKey("valdalia-safe-unlock", null);
            SecretKey sk = (SecretKey) (key instanceof SecretKey ? key : null);
            // A record whose key is gone can never be decrypted, so the record is cleared too,
            // keeping the two in step.
            if (sk == null) {
                clearQuickUnlock();
                return null;
            }
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String ivText = SafeUtils.stringValue(quick, "iv");
            Intrinsics.checkNotNull(ivText);
            byte[] iv = ByteCodec.decodeBase64Url(ivText);
            // Uses a 128-bit GCM tag and the iv saved by storeEncryptedKey; decryption with any
            // other iv fails authentication.
            cipher.init(Cipher.DECRYPT_MODE, sk, new GCMParameterSpec(128, iv));
            return cipher;
        } catch (KeyPermanentlyInvalidatedException e) {
            clearQuickUnlock();
            return null;
        } catch (Exception ex) {
            clearQuickUnlock();
            return null;
        }
    }

    public void clearQuickUnlock() {
        // Each step has its own try, so a failure to remove the record does not stop the key from
        // being deleted; errors are swallowed and the method never throws.
        try { ((SafeStateStore) this.store).remove("app:quick"); } catch (Exception ignored) {}
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            ks.deleteEntry("valdalia-safe-unlock");
        } catch (Exception ignored) {}
    }

    public SecureUnlockManager(int mode) {
        // Mode 3 creates a LiveData and a future for dispatchEvent, mode 7 two int[16] arrays, and
        // mode 9 a node vector with aux left null; any other value creates a Reference vector plus
        // a ReferenceQueue.
        switch (mode) {
            case 3:
                MutableLiveData operationState = new MutableLiveData();
                this.store = operationState;
                androidx.work.impl.utils.futures.SettableFuture operationFuture = androidx.work.impl.utils.futures.SettableFuture.create();
                this.aux = operationFuture;
                // Publishes the initial state x_2.d through the same path as later events, so
                // observers and the future see it first.
                dispatchEvent(x_2.d);
                return;
            case 7:
                this.store = new int[16];
                this.aux = new int[16];
                return;
            case 9:
                androidx.compose.runtime.collection.MutableVector nodes = new androidx.compose.runtime.collection.MutableVector(new D_2[16]);
                this.store = nodes;
                return;
            default:
                androidx.compose.runtime.collection.MutableVector references = new androidx.compose.runtime.collection.MutableVector(new Reference[16]);
                this.store = references;
                ReferenceQueue referenceQueue = new ReferenceQueue();
                this.aux = referenceQueue;
                return;
        }
    }

    /**
     * Expects the encrypt cipher from createEncryptCipher; the ciphertext, iv and account replace
     * any previous record under "app:quick".
     */
    public void storeEncryptedKey(Cipher c, byte[] plainKey, String accountName) {
        try {
            Intrinsics.checkNotNullParameter(c, "c");
            // The AAD binds the ciphertext to a fixed label and the account name, each
            // length-prefixed so the concatenation is unambiguous; it must be added before
            // doFinal, and decryptKey has to supply identical bytes.
            c.updateAAD(ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/android-ks"),
                    ByteCodec.lengthPrefixedUtf8(accountName)));
            byte[] ct = c.doFinal(plainKey);
            // Read after encryption because the keystore picked the iv when the cipher was
            // initialised; getDecryptCipher needs it to rebuild the decrypt cipher.
            byte[] iv = c.getIV();
            Intrinsics.checkNotNullExpressionValue(iv, "getIV(...)");
            String ivText = ByteCodec.encodeBase64Url(iv);
            Intrinsics.checkNotNull(ct);
            LinkedHashMap envelope = SafeUtils.pairsToMap(new tuples.KeyValuePair[]{
                    new tuples.KeyValuePair("iv", ivText),
                    new tuples.KeyValuePair("ct", ByteCodec.encodeBase64Url(ct)),
                    new tuples.KeyValuePair("acct", accountName)});
            ((SafeStateStore) this.store).put(envelope, "app:quick");
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, is rethrown unchanged without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Expects the cipher from getDecryptCipher, which was initialised with the iv from this same
     * record.
     */
    public byte[] decryptKey(Cipher c) {
        try {
            Intrinsics.checkNotNullParameter(c, "c");
            Map env = SafeUtils.asMap(((SafeStateStore) this.store).get("app:quick"));
            // Without a record there is nothing to decrypt, so this throws instead of returning
            // null as getDecryptCipher does.
            if (env == null) throw new IllegalStateException("Déverrouillage rapide désactivé.");
            String account = SafeUtils.stringValue(env, "acct");
            Intrinsics.checkNotNull(account);
            // Same AAD as storeEncryptedKey, rebuilt from the stored account; a changed account or
            // ciphertext makes GCM's doFinal throw AEADBadTagException.
            c.updateAAD(ByteCodec.concat(ByteCodec.lengthPrefixedUtf8("ts1/android-ks"),
                    ByteCodec.lengthPrefixedUtf8(account)));
            String ctText = SafeUtils.stringValue(env, "ct");
            Intrinsics.checkNotNull(ctText);
            byte[] plain = c.doFinal(ByteCodec.decodeBase64Url(ctText));
            Intrinsics.checkNotNullExpressionValue(plain, "doFinal(...)");
            return plain;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the work_spec_id of each dependency row whose prerequisite matches; a null argument
     * is bound as SQL NULL, and "=" never matches NULL, so the list is then empty.
     */
    public ArrayList findDependentWorkIds(String prerequisiteId) {
        H1.m_2 query = H1.m_2.a("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?", 1);
        if (prerequisiteId == null) {
            // Index 1 is the single placeholder in the query.
            query.p(1);
        } else {
            query.q(prerequisiteId, 1);
        }
        WorkDatabase database = (WorkDatabase_Impl) this.store;
        database.b();
        Cursor cursor = database.m(query, null);
        ArrayList list;
        try {
            // Sized from the row count; NULL column values are kept as null entries.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
        } finally {
            // The cursor is closed and the query released even if reading a row throws.
            cursor.close();
            query.b();
        }
        return list;
    }

    /**
     * Requires the seed constructor; a fresh signer per call shares no state between calls and
     * yields a 64-byte signature over all of msg.
     */
    public byte[] signBytes(byte[] msg) {

        Ed25519Signer signer = new Ed25519Signer();
        signer.init(true, (Ed25519PrivateKeyParameters) this.store);
        signer.update(msg, 0, msg.length);
        byte[] sig = signer.generateSignature();
        Intrinsics.checkNotNullExpressionValue(sig, "generateSignature(...)");
        return sig;
    }

    public static final SecretKey createUnlockKey(boolean requireStrongBox) throws InvalidAlgorithmParameterException,
            NoSuchAlgorithmException, NoSuchProviderException {
        // Creates an AES-256 GCM key without padding under the fixed alias; purpose 3 combines
        // encrypt (1) and decrypt (2). The key needs user authentication and is invalidated when
        // new biometrics are enrolled.
        KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder("valdalia-safe-unlock", 3).setBlockModes("GCM").setEncryptionPaddings("NoPadding").setKeySize(256).setUserAuthenticationRequired(true).setInvalidatedByBiometricEnrollment(true);
        Intrinsics.checkNotNullExpressionValue(builder, "setInvalidatedByBiometricEnrollment(...)");
        // From API 30 the authentication parameters are set through J0.h_2.s; on earlier versions
        // a validity of -1 requires authentication for every use of the key.
        if (Build.VERSION.SDK_INT >= 30) {
            J0.h_2.s(builder);
        } else {
            builder.setUserAuthenticationValidityDurationSeconds(-1);
        }
        if (requireStrongBox) {
            // Asking for StrongBox on a device that lacks it makes key generation throw
            // StrongBoxUnavailableException, which createEncryptCipher catches.
            builder.setIsStrongBoxBacked(true);
        }
        KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
        keyGenerator.init(builder.build());
        SecretKey key = keyGenerator.generateKey();
        Intrinsics.checkNotNullExpressionValue(key, "generateKey(...)");
        return key;
    }

    public Cipher createEncryptCipher() throws IOException, InvalidAlgorithmParameterException, InvalidKeyException,
            KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, CertificateException,
            NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        // Deleting the old key first means an existing stored record can no longer be decrypted
        // until storeEncryptedKey overwrites it.
        keyStore.deleteEntry("valdalia-safe-unlock");
        // In this role, aux must hold a PackageManager.
        boolean strongBoxSupported = ((PackageManager) this.aux).hasSystemFeature("android.hardware.strongbox_keystore");
        SecretKey key;
        try {
            key = createUnlockKey(strongBoxSupported);
        } catch (StrongBoxUnavailableException e) {
            // StrongBox indisponible : nouvelle clé sans StrongBox.
            key = createUnlockKey(false);
        }
        // No iv is passed, so the keystore generates a random one; storeEncryptedKey reads it back
        // from the cipher.
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher;
    }

    public boolean hasQuickUnlockData() {
        // True only when the record exists and holds a ct string; the key itself is not checked,
        // so getDecryptCipher may still return null, and any error gives false.
        try { Map q = SafeUtils.asMap(((SafeStateStore) this.store).get("app:quick")); return q != null && SafeUtils.stringValue(q, "ct") != null; } catch (Exception e) { return false; }
    }

    /**
     * Used for the remaining roles: quick unlock needs a SafeStateStore in store and a
     * PackageManager in aux, the boundary methods need text in store and a K0.f_2 in aux, and e
     * needs an e_2 and an m3.r_2.
     */
    public SecureUnlockManager(Object store, Object aux) {
        this.store = store;
        this.aux = aux;
    }

    // Relance une exception vérifiée sans la déclarer.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Casting to the unchecked type T lets the compiler treat the throw as unchecked; nothing
        // is ever returned, and the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
