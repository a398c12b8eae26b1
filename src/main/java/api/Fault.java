/*
 * Immutable value with an optional vault, a required reason and a confirm flag. Equality, hashing
 * and text output are all built from these three fields.
 */
package api;

import kotlin.jvm.internal.Intrinsics;

public final class Fault {
    public final String vault;
    public final String reason;
    public final boolean confirm;

    public Fault(String vault, String reason, boolean confirm) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        this.vault = vault;
        this.reason = reason;
        this.confirm = confirm;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Fault)) {
            return false;
        }
        Fault fault = (Fault) obj;
        return Intrinsics.areEqual(this.vault, fault.vault) && Intrinsics.areEqual(this.reason, fault.reason) && this.confirm == fault.confirm;
    }

    public final int hashCode() {
        // Combines the fields with the usual multiplier 31: the vault's hash (0 when vault is
        // null) times 31, plus the reason's hash, all times 31, plus confirm's hash. It uses the
        // same fields as equals, so equal faults hash alike.
        return Boolean.hashCode(this.confirm) + ((this.reason.hashCode() + ((this.vault == null ? 0 : this.vault.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "Fault(vault=" + this.vault + ", reason=" + this.reason + ", confirm=" + this.confirm + ")";
    }
}
