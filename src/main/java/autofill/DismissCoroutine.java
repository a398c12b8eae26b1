/*
 * Suspend block whose body calls resp(null) on the stored activity and finishes with Unit. d makes
 * a fresh instance bound to a new continuation. i creates that instance and runs its l body
 * directly with Unit. l passes the incoming result to Y_2.L before responding.
 */
package autofill;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.wrap.Y_2;

public final class DismissCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutofillAuthActivity activity;

    public DismissCoroutine(AutofillAuthActivity autofillAuthActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = autofillAuthActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object scope, kotlin.coroutines.Continuation continuation) {
        return new DismissCoroutine(this.activity, continuation);
    }

    @Override
    public final Object i(Object scope, Object continuation) {
        DismissCoroutine coroutine = (DismissCoroutine) d((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        // Y_2.L is called before resp, so resp runs only if that call returns normally.
        Y_2.L(result);
        this.activity.resp(null);
        return kotlin.Unit.INSTANCE;
    }
}
