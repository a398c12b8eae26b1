/*
 * Holds an update notice as immutable values, each set once by the constructor from the argument
 * of the same name.
 */
package api;

/** A signed update notice as UpdateVerifier.parseNotice reads it; times in epoch seconds. */
public final class UpdateNotice {
    public final String version;
    public final long versionCode;
    public final String url;
    /**
     * The digest stays the string given; nothing here checks its form.
     */
    public final String sha256;
    public final long size;
    public final long expires;
    public final String notes;
    public final String signature;

    public UpdateNotice(String version, long versionCode, String url, String sha256, long size, long expires,
            String notes, String signature) {
        this.version = version;
        this.versionCode = versionCode;
        this.url = url;
        this.sha256 = sha256;
        this.size = size;
        this.expires = expires;
        this.notes = notes;
        this.signature = signature;
    }
}
