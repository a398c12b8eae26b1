package account;

import app.safe.support.SecureUnlockManager;

/**
 * Keys of an unlocked account, made by AppHelpers.deriveAccountKeys: the account key (AK) and the
 * keys HKDF derives from it, the identity signer and the key-agreement key pair.
 */
public final class AccountKeys extends keys.KeyBundle implements crypto.KeySet {
    public final byte[] accountId;
    public final byte[] keysKey;
    public final byte[] wrapKey;
    public final byte[] metaKey;
    public final byte[] deviceKey;
    public final Object kex;

    public AccountKeys(byte[] accountId, byte[] ak, byte[] keysKey, byte[] wrapKey, byte[] metaKey, byte[] deviceKey,
            SecureUnlockManager identity, Object kex) {
        super(ak, identity, accountId);
        this.accountId = accountId;
        this.keysKey = keysKey;
        this.wrapKey = wrapKey;
        this.metaKey = metaKey;
        this.deviceKey = deviceKey;
        this.kex = kex;
    }
}
