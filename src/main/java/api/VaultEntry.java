package api;

import java.util.Map;

public final class VaultEntry {
    public final String id;
    public final Map params;
    public final boolean trashed;

    /**
     * Only id, params and trashed are kept; name and vaultName are not stored.
     */
    public VaultEntry(String id, String name, Map params, String vaultName, boolean trashed) {
        this.id = id;
        this.params = params;
        this.trashed = trashed;
    }
}
