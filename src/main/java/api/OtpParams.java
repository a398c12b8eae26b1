/*
 * Bundles one-time-password settings: the secret bytes, algorithm name, digit count, period in
 * seconds, an optional issuer and account, and a steam flag. Equality and hashing go field by
 * field.
 */
package api;

import java.util.Arrays;
import w.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class OtpParams {
    /**
     * The array passed in is stored as given.
     */
    public final byte[] secret;
    public final String algorithm;
    public final int digits;
    public final int periodSeconds;
    public final String issuer;
    public final String account;
    public final boolean steam;

    public OtpParams(byte[] secret, String algorithm, int digits, int periodSeconds, String issuer, String account, boolean steam) {
        this.secret = secret;
        this.algorithm = algorithm;
        this.digits = digits;
        this.periodSeconds = periodSeconds;
        this.issuer = issuer;
        this.account = account;
        this.steam = steam;
    }

    // Bits 0x10, 0x20 and 0x40 of the mask select defaults for issuer, account and steam
    public OtpParams(byte[] secret, String algorithm, int digits, int periodSeconds, String issuer, String account, boolean steam, int mask) {
        // Mask bits other than 16, 32 and 64 are ignored, so only issuer, account and steam can
        // fall back to defaults. Example: mask 48 nulls both issuer and account but keeps the
        // steam argument.
        this(secret, algorithm, digits, periodSeconds, (mask & 16) != 0 ? null : issuer, (mask & 32) != 0 ? null : account, (mask & 64) != 0 ? false : steam);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpParams)) {
            return false;
        }
        OtpParams otpParams = (OtpParams) obj;
        return Intrinsics.areEqual(this.secret, otpParams.secret) && Intrinsics.areEqual(this.algorithm, otpParams.algorithm) && this.digits == otpParams.digits && this.periodSeconds == otpParams.periodSeconds && Intrinsics.areEqual(this.issuer, otpParams.issuer) && Intrinsics.areEqual(this.account, otpParams.account) && this.steam == otpParams.steam;
    }

    public final int hashCode() {
        // Hashes the secret by its contents with Arrays.hashCode. A null issuer or account
        // contributes 0.
        return Boolean.hashCode(this.steam) + (((((this.issuer == null ? 0 : this.issuer.hashCode()) + e_2.a(this.periodSeconds, e_2.a(this.digits, (this.algorithm.hashCode() + (Arrays.hashCode(this.secret) * 31)) * 31, 31), 31)) * 31) + (this.account != null ? this.account.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Params(secret=");
        sb.append(Arrays.toString(this.secret));
        sb.append(", algorithm=");
        sb.append(this.algorithm);
        sb.append(", digits=");
        sb.append(this.digits);
        sb.append(", period=");
        sb.append(this.periodSeconds);
        sb.append(", issuer=");
        sb.append(this.issuer);
        sb.append(", account=");
        sb.append(this.account);
        sb.append(", steam=");
        sb.append(this.steam);
        sb.append(")");
        return sb.toString();
    }
}
