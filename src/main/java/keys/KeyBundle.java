package keys;

import app.safe.support.SecureUnlockManager;

/**
 * The account keys as device approval reads them: the identity signer, the account key
 * (primaryKey) and the account id (secondaryKey).
 */
public abstract class KeyBundle extends C0.AccountKeyHolder {
    public final SecureUnlockManager unlockManager;
    public final byte[] primaryKey;
    public final byte[] secondaryKey;

    protected KeyBundle(byte[] ak, SecureUnlockManager unlockManager, byte[] accountId) {
        super(ak);
        this.unlockManager = unlockManager;
        this.primaryKey = ak;
        this.secondaryKey = accountId;
    }
}
