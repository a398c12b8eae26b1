/*
 * Coroutine body that hands the item id and both states to a new TimestampUpdater and suspends in
 * its run. d builds a fresh copy with the same captured values for each start, and l runs the
 * body.
 */
package app.auth3;

/** Effect of a live TOTP code: runs TimestampUpdater, which loads the item's OTP parameters into otp and ticks clock each second. */
public final class TotpEffect extends s2.i_2 {
    public final String itemId;
    public final androidx.compose.runtime.MutableState otp;
    public final androidx.compose.runtime.SnapshotMutableLongStateImpl clock;
    private int label;

    public TotpEffect(String itemId, androidx.compose.runtime.MutableState otp, androidx.compose.runtime.SnapshotMutableLongStateImpl clock, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.itemId = itemId;
        this.otp = otp;
        this.clock = clock;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation completion) {
        return new TotpEffect(this.itemId, this.otp, this.clock, completion);
    }

    @Override
    public final Object l(Object obj) {
        app.wrap.Y_2.L(obj);
        if (this.label != 0) {
            return kotlin.Unit.INSTANCE;
        }
        // label is set to 1 before the updater starts, so a later re-entry into l returns Unit
        // instead of starting a second updater.
        this.label = 1;
        return new TimestampUpdater(this.itemId, (androidx.compose.runtime.MutableState) this.otp, this.clock).run(this);
    }
}
