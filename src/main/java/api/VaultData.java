package api;

import java.util.Map;

/**
 * A vault opened by AppHelpers.loadVault: its id, current key generation, the item keys of each
 * generation (gen -> SecretPair(idx, sec)) and the vault keys (gen -> VK). name and archived come
 * from the vault metadata when a key opens it.
 */
public final class VaultData {
    public final byte[] idBytes;
    public final String id;
    public final int gen;
    public final Map keys;
    public final Map vaultKeys;
    public String name = "";
    public boolean archived;

    public VaultData(byte[] idBytes, String id, int gen, Map keys, Map vaultKeys) {
        this.idBytes = idBytes;
        this.id = id;
        this.gen = gen;
        this.keys = keys;
        this.vaultKeys = vaultKeys;
    }
}
