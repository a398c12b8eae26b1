package api;

/**
 * A byte string ordered by DeviceEventHandler's comparator: unsigned bytes, then length.
 */
public final class KeyBytes {
    public final byte[] bytes;

    public KeyBytes(byte[] bytes) {
        this.bytes = bytes;
    }
}
