package api;

public final class SecretPair {
    public final byte[] first;
    public final byte[] second;

    /**
     * Both arrays are stored as given, so later changes to them show through.
     */
    public SecretPair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
