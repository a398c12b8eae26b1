package keys;

import app.safe.support.SecureUnlockManager;

/**
 * The account keys as device approval reads them: the identity signer, the account key
 * (primaryKey) and the account id (secondaryKey).
 */
public abstract class KeyBundle extends C0.AccountKeyHolder {
    public final SecureUnlockManager identity;
    public final byte[] primaryKey;
    public final byte[] secondaryKey;

    protected KeyBundle(byte[] ak, SecureUnlockManager identity, byte[] accountId) {
        super(ak);
        this.identity = identity;
        this.primaryKey = ak;
        this.secondaryKey = accountId;
    }
}
