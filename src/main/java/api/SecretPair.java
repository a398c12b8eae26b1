/*
 * Holds an index key and a secret key as two byte arrays.
 */
package api;

public final class SecretPair {
    public final byte[] indexKey;
    public final byte[] secretKey;

    public SecretPair(byte[] indexKey, byte[] secretKey) {
        this.indexKey = indexKey;
        this.secretKey = secretKey;
    }
}
