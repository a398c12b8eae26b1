/*
 * Suspend block that closes the activity with resp(null) only when no FillEntry was given. d
 * rebinds both the entry and the activity to a new continuation. i creates that copy and runs l at
 * once with Unit.
 */
package autofill;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.wrap.Y_2;

public final class FinishIfEmptyCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final FillEntry entry;
    public final AutofillAuthActivity activity;

    public FinishIfEmptyCoroutine(FillEntry entry, AutofillAuthActivity autofillAuthActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.entry = entry;
        this.activity = autofillAuthActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object scope, kotlin.coroutines.Continuation continuation) {
        return new FinishIfEmptyCoroutine(this.entry, this.activity, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        FinishIfEmptyCoroutine coroutine = (FinishIfEmptyCoroutine) d((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        // Y_2.L runs on every path, before the entry check.
        Y_2.L(result);
        // A non-null entry leaves the activity open, and l just returns Unit. Only a null entry
        // triggers resp(null).
        if (this.entry == null) {
            this.activity.resp(null);
        }
        return kotlin.Unit.INSTANCE;
    }
}
