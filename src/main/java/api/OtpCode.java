/*
 * Value holding a generated code string, its remaining count and its period. Equality and hashing
 * use all three fields.
 */
package api;

import w.e_2;
import kotlin.jvm.internal.Intrinsics;

public final class OtpCode {
    public final String value;
    public final int remaining;
    public final int period;

    /**
     * The constructor takes remaining, period and value in that order, which differs from the
     * field order. Note that toString labels the value "code".
     */
    public OtpCode(int remaining, int period, String value) {
        this.value = value;
        this.remaining = remaining;
        this.period = period;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpCode)) {
            return false;
        }
        OtpCode otpCode = (OtpCode) obj;
        return Intrinsics.areEqual(this.value, otpCode.value) && this.remaining == otpCode.remaining && this.period == otpCode.period;
    }

    public final int hashCode() {
        return Integer.hashCode(this.period) + e_2.a(this.remaining, this.value.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Code(code=" + this.value + ", remaining=" + this.remaining + ", period=" + this.period + ")";
    }
}
