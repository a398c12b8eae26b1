/*
 * Suspend block that cancels autofill authentication by setting RESULT_CANCELED on the captured
 * AutofillAuthActivity and finishing it. d builds a fresh copy bound to a new continuation, i runs
 * that copy's l with Unit, and l does the work.
 */
package autofill;

import android.app.Activity;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.wrap.Y_2;

public final class CancelAndFinishCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutofillAuthActivity $activity;

    public CancelAndFinishCoroutine(AutofillAuthActivity autofillAuthActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = autofillAuthActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
        return new CancelAndFinishCoroutine(this.$activity, continuation);
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        CancelAndFinishCoroutine coroutine = (CancelAndFinishCoroutine) d((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        Y_2.L(result);
        // The result is set before finish so that the caller receives the cancellation.
        this.$activity.setResult(Activity.RESULT_CANCELED);
        this.$activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
