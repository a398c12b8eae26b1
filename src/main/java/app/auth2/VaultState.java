/*
 * Immutable snapshot of the vault that VaultManager keeps in its state flow and replaces whole on
 * each change. copy builds a changed snapshot from an existing one, keeping each field whose mask
 * bit is set and taking the argument for the rest. equals, hashCode and toString cover all twelve
 * fields, so any change, including the rev counter raised by publishState, yields an unequal
 * snapshot.
 */
package app.auth2;

import api.SecondFactorChallenge;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VaultState {
    public final String email;
    public final boolean disconnected;
    public final boolean readOnly;
    public final boolean syncing;
    public final VaultPhase phase;
    public final SecondFactorChallenge relogin;
    public final String server;
    public final String lastEmail;
    /**
     * Filled by publishState from the session warnings.
     */
    public final List alerts;
    /**
     * Device requests kept by refreshAlerts; publishState empties them in any phase but Unlocked.
     */
    public final List requests;
    public final String notice;
    /**
     * Raised by one on each publishState, so consecutive published snapshots never compare equal.
     */
    public final long rev;

    /**
     * phase, alerts and requests must be non-null or checkNotNullParameter throws; the strings and
     * relogin may be null.
     */
    public VaultState(VaultPhase phase, String email, String server, long rev, List alerts, boolean disconnected, boolean readOnly, List requests, boolean syncing, String notice, String lastEmail, SecondFactorChallenge relogin) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(alerts, "alerts");
        Intrinsics.checkNotNullParameter(requests, "requests");
        this.phase = phase;
        this.email = email;
        this.server = server;
        this.rev = rev;
        this.alerts = alerts;
        this.disconnected = disconnected;
        this.readOnly = readOnly;
        this.requests = requests;
        this.syncing = syncing;
        this.notice = notice;
        this.lastEmail = lastEmail;
        this.relogin = relogin;
    }

    // Each bit of the mask keeps the matching field of the given state.
    public static VaultState copy(VaultState state, VaultPhase phase, String email, String server, long rev, List alerts, boolean disconnected, boolean readOnly, List requests, boolean syncing, String notice, String lastEmail, SecondFactorChallenge relogin, int mask) {
        // Bits follow constructor order: 1 phase, 2 email, 4 server, 8 rev, 16 alerts, 32
        // disconnected, 64 readOnly, 128 requests, 256 syncing, 512 notice, 1024 lastEmail, 2048
        // relogin. Example: mask 3967 is all twelve bits but 128, so only requests comes from the
        // arguments and every other field from state.
        VaultPhase newPhase = (mask & 1) != 0 ? state.phase : phase;
        String newEmail = (mask & 2) != 0 ? state.email : email;
        String newServer = (mask & 4) != 0 ? state.server : server;
        long newRev = (mask & 8) != 0 ? state.rev : rev;
        List newAlerts = (mask & 16) != 0 ? state.alerts : alerts;
        boolean newDisconnected = (mask & 32) != 0 ? state.disconnected : disconnected;
        boolean newReadOnly = (mask & 64) != 0 ? state.readOnly : readOnly;
        List newRequests = (mask & 128) != 0 ? state.requests : requests;
        boolean newSyncing = (mask & 256) != 0 ? state.syncing : syncing;
        String newNotice = (mask & 512) != 0 ? state.notice : notice;
        String newLastEmail = (mask & 1024) != 0 ? state.lastEmail : lastEmail;
        SecondFactorChallenge newRelogin = (mask & 2048) != 0 ? state.relogin : relogin;
        // getClass() makes a null state fail even when the mask reads none of its fields.
        state.getClass();
        // The non-null checks run on the chosen values, so passing null for phase, alerts or
        // requests is fine when the mask keeps the state's own.
        Intrinsics.checkNotNullParameter(newPhase, "phase");
        Intrinsics.checkNotNullParameter(newAlerts, "alerts");
        Intrinsics.checkNotNullParameter(newRequests, "requests");
        return new VaultState(newPhase, newEmail, newServer, newRev, newAlerts, newDisconnected, newReadOnly, newRequests, newSyncing, newNotice, newLastEmail, newRelogin);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultState)) {
            return false;
        }
        VaultState other = (VaultState) obj;
        // Fields are compared in constructor order; lists use their own equals, so two lists with
        // the same items in the same order match.
        if (this.phase != other.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.server, other.server)) {
            return false;
        }
        if (this.rev != other.rev) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, other.alerts)) {
            return false;
        }
        if (this.disconnected != other.disconnected) {
            return false;
        }
        if (this.readOnly != other.readOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requests, other.requests)) {
            return false;
        }
        if (this.syncing != other.syncing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notice, other.notice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEmail, other.lastEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relogin, other.relogin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 before adding the next field, nulls
        // counting as 0, over the same twelve fields equals compares, so equal snapshots hash
        // alike.
        int afterPhase = this.phase.hashCode() * 31;
        String email = this.email;
        int afterEmail = (afterPhase + (email == null ? 0 : email.hashCode())) * 31;
        String server = this.server;
        int afterRev = generators.a_2.b((afterEmail + (server == null ? 0 : server.hashCode())) * 31, 31, this.rev);
        int afterAlerts = (this.alerts.hashCode() + afterRev) * 31;
        int afterDisconnected = generators.a_2.c(this.disconnected, afterAlerts, 31);
        int afterReadOnly = generators.a_2.c(this.readOnly, afterDisconnected, 31);
        int afterRequests = (this.requests.hashCode() + afterReadOnly) * 31;
        int afterSyncing = generators.a_2.c(this.syncing, afterRequests, 31);
        String notice = this.notice;
        int afterNotice = (afterSyncing + (notice == null ? 0 : notice.hashCode())) * 31;
        String lastEmail = this.lastEmail;
        int afterLastEmail = (afterNotice + (lastEmail == null ? 0 : lastEmail.hashCode())) * 31;
        SecondFactorChallenge relogin = this.relogin;
        return afterLastEmail + (relogin != null ? relogin.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Lists all twelve fields by name in constructor order, the email fields included as plain
        // text.
        return "VaultState(phase=" + this.phase + ", email=" + this.email + ", server=" + this.server + ", rev=" + this.rev
                + ", alerts=" + this.alerts + ", disconnected=" + this.disconnected + ", readOnly=" + this.readOnly
                + ", requests=" + this.requests + ", syncing=" + this.syncing + ", notice=" + this.notice
                + ", lastEmail=" + this.lastEmail + ", relogin=" + this.relogin + ")";
    }
}
