/*
 * Immutable action carrying one nullable id. Equality, hashing and the text form such as
 * Item(id=42) depend on that id alone.
 */
package app.auth2;

import core.CodecUtils;

public final class ItemAction extends app.auth2.Action {
    public final String id;

    public ItemAction(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemAction)) {
            return false;
        }
        ItemAction other = (ItemAction) obj;
        // areEqual treats two null ids as matching, so two ItemAction objects with null ids are
        // equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, which compares only id; a null id hashes to 0.
        return id == null ? 0 : id.hashCode();
    }

    @Override
    public final String toString() {
        return CodecUtils.append(new StringBuilder("Item(id="), id, ")");
    }
}
