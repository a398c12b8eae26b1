package app.auth3;

/** Effect of a live TOTP code: runs TimestampUpdater, which loads the item's OTP parameters into otp and ticks clock each second. */
public final class TotpEffect extends s2.i_2 {
    public final String itemId;
    public final androidx.compose.runtime.MutableState otp;
    public final runtime.TimeHolder clock;
    private int label;

    public TotpEffect(String itemId, androidx.compose.runtime.MutableState otp, runtime.TimeHolder clock, q2.d_2 completion) {
        super(2, completion);
        this.itemId = itemId;
        this.otp = otp;
        this.clock = clock;
    }

    @Override
    public final q2.d_2 d(Object obj, q2.d_2 completion) {
        return new TotpEffect(this.itemId, this.otp, this.clock, completion);
    }

    @Override
    public final Object l(Object obj) {
        app.wrap.Y_2.L(obj);
        if (this.label != 0) {
            return kotlin.Unit.INSTANCE;
        }
        this.label = 1;
        return new TimestampUpdater(this.itemId, (androidx.compose.runtime.MutableState) this.otp, this.clock).run(this);
    }
}
