package C0;

/**
 * The account keys as VaultManager reads them: b is the account key (AK).
 */
public abstract class b_2 {
    public final byte[] b;

    protected b_2(byte[] b) {
        this.b = b;
    }
}
