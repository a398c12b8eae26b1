/*
 * Immutable action carrying a single id. Equality, hashing and the text form such as Approve(id=7)
 * all depend on that id alone.
 */
package app.auth2;

import core.CodecUtils;

public final class ApproveAction extends app.auth2.Action {
    public final String id;

    public ApproveAction(String id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApproveAction)) {
            return false;
        }
        ApproveAction other = (ApproveAction) obj;
        // Two ApproveAction objects are equal exactly when their ids match, and areEqual also
        // counts two null ids as matching.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return id.hashCode();
    }

    @Override
    public final String toString() {
        return CodecUtils.append(new StringBuilder("Approve(id="), id, ")");
    }
}
