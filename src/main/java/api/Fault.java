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
        String otherVault = fault.vault;
        String ownVault = this.vault;
        return Intrinsics.areEqual(ownVault, otherVault) && Intrinsics.areEqual(this.reason, fault.reason) && this.confirm == fault.confirm;
    }

    /**
     * Hashes the same three fields that equals compares. A null vault hashes as 0, while reason
     * must be non-null.
     */
    public final int hashCode() {
        String str = this.vault;
        return Boolean.hashCode(this.confirm) + ((this.reason.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31);
    }

    public final String toString() {
        return "Fault(vault=" + this.vault + ", reason=" + this.reason + ", confirm=" + this.confirm + ")";
    }
}
