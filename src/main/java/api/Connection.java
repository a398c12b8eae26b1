package api;

import crypto.AgreementKey;
import support.Envelope;
import app.safe.support.SecureUnlockManager;

/**
 * The fields from salt onward start as null or false and are set after construction. The extra
 * argument is not stored.
 */
public final class Connection {
    public final String accountName;
    public final String url;
    public final byte[] data;
    public final Envelope store;
    public final SecureUnlockManager cipher;
    public final AgreementKey callback;
    public final byte[] hash;
    public byte[] salt;
    public String keyAlias;
    public String cipherAlgorithm;
    public boolean locked;
    public byte[] ciphertext;

    public Connection(String accountName, String url, byte[] data, Envelope store, SecureUnlockManager cipher, AgreementKey callback, byte[] hash, byte[] extra) {
        this.accountName = accountName;
        this.url = url;
        this.data = data;
        this.store = store;
        this.cipher = cipher;
        this.callback = callback;
        this.hash = hash;
    }
}
