package C0;

/**
 * The account keys as VaultManager reads them: accountKey is the account key (AK).
 */
public abstract class AccountKeyHolder {
    public final byte[] accountKey;

    protected AccountKeyHolder(byte[] accountKey) {
        this.accountKey = accountKey;
    }
}
