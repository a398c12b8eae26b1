package app.auth2;

import api.SecondFactorChallenge;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot published by VaultManager. phase, alerts and requests are non-null; the other
 * references may be null.
 */
public final class VaultState {
    public final String email;
    public final boolean disconnected;
    public final boolean readOnly;
    public final boolean syncing;
    public final VaultPhase phase;
    public final SecondFactorChallenge relogin;
    public final String server;
    public final String lastEmail;
    public final List alerts;
    public final List requests;
    public final String notice;
    public final long rev;

    public VaultState(VaultPhase phase, String str, String str2, long j, List list, boolean z, boolean z2, List list2, boolean z3, String str3, String str4, SecondFactorChallenge folderData) {
        Intrinsics.checkNotNullParameter(phase, "phase");
        Intrinsics.checkNotNullParameter(list, "alerts");
        Intrinsics.checkNotNullParameter(list2, "requests");
        this.phase = phase;
        this.email = str;
        this.server = str2;
        this.rev = j;
        this.alerts = list;
        this.disconnected = z;
        this.readOnly = z2;
        this.requests = list2;
        this.syncing = z3;
        this.notice = str3;
        this.lastEmail = str4;
        this.relogin = folderData;
    }

    // Each bit of the mask keeps the matching field of the given state.
    public static VaultState copy(VaultState vaultState, VaultPhase vaultPhase, String str, String str2, long j, List list, boolean z, boolean z2, List list2, boolean z3, String str3, String str4, SecondFactorChallenge folderData, int i) {
        // For example, 1535 keeps all fields except notice (512) and relogin (2048). 3967 replaces
        // only requests (128). 1792 keeps only syncing (256), notice (512) and lastEmail (1024).
        VaultPhase vaultPhase2 = (i & 1) != 0 ? vaultState.phase : vaultPhase;
        String str5 = (i & 2) != 0 ? vaultState.email : str;
        String str6 = (i & 4) != 0 ? vaultState.server : str2;
        long j2 = (i & 8) != 0 ? vaultState.rev : j;
        List list3 = (i & 16) != 0 ? vaultState.alerts : list;
        boolean z4 = (i & 32) != 0 ? vaultState.disconnected : z;
        boolean z5 = (i & 64) != 0 ? vaultState.readOnly : z2;
        List list4 = (i & 128) != 0 ? vaultState.requests : list2;
        boolean z6 = (i & 256) != 0 ? vaultState.syncing : z3;
        String str7 = (i & 512) != 0 ? vaultState.notice : str3;
        String str8 = (i & 1024) != 0 ? vaultState.lastEmail : str4;
        SecondFactorChallenge folderData2 = (i & 2048) != 0 ? vaultState.relogin : folderData;
        vaultState.getClass();
        // The null checks run after masking, so a null phase, alerts or requests argument is
        // accepted only when its bit is set.
        Intrinsics.checkNotNullParameter(vaultPhase2, "phase");
        Intrinsics.checkNotNullParameter(list3, "alerts");
        Intrinsics.checkNotNullParameter(list4, "requests");
        return new VaultState(vaultPhase2, str5, str6, j2, list3, z4, z5, list4, z6, str7, str8, folderData2);
    }

    /**
     * Compares all twelve fields, rev included, so states from separate publishes differ.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VaultState)) {
            return false;
        }
        VaultState vaultState = (VaultState) obj;
        if (this.phase != vaultState.phase) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, vaultState.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.server, vaultState.server)) {
            return false;
        }
        if (this.rev != vaultState.rev) {
            return false;
        }
        if (!Intrinsics.areEqual(this.alerts, vaultState.alerts)) {
            return false;
        }
        if (this.disconnected != vaultState.disconnected) {
            return false;
        }
        if (this.readOnly != vaultState.readOnly) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requests, vaultState.requests)) {
            return false;
        }
        if (this.syncing != vaultState.syncing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.notice, vaultState.notice)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastEmail, vaultState.lastEmail)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relogin, vaultState.relogin)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields in the same order as equals, with factor 31. Null strings and a
     * null relogin contribute 0.
     */
    @Override
    public final int hashCode() {
        int iHashCode = this.phase.hashCode() * 31;
        String str = this.email;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.server;
        int iB = generators.a_2.b((iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31, 31, this.rev);
        int iAlerts = (this.alerts.hashCode() + iB) * 31;
        int iC = generators.a_2.c(this.disconnected, iAlerts, 31);
        int iC1 = generators.a_2.c(this.readOnly, iC, 31);
        int iRequests = (this.requests.hashCode() + iC1) * 31;
        int iC2 = generators.a_2.c(this.syncing, iRequests, 31);
        String str3 = this.notice;
        int iHashCode3 = (iC2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.lastEmail;
        int iHashCode4 = (iHashCode3 + (str4 == null ? 0 : str4.hashCode())) * 31;
        SecondFactorChallenge folderData = this.relogin;
        return iHashCode4 + (folderData != null ? folderData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "VaultState(phase=" + this.phase + ", email=" + this.email + ", server=" + this.server + ", rev=" + this.rev
                + ", alerts=" + this.alerts + ", disconnected=" + this.disconnected + ", readOnly=" + this.readOnly
                + ", requests=" + this.requests + ", syncing=" + this.syncing + ", notice=" + this.notice
                + ", lastEmail=" + this.lastEmail + ", relogin=" + this.relogin + ")";
    }
}
