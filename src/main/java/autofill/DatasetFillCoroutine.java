/*
 * Suspend block that delivers one captured Dataset to the AutofillAuthActivity by calling resp. d
 * copies the block, with its activity and dataset, onto a new continuation. i then runs that
 * copy's l with Unit, so each launch works on its own instance.
 */
package autofill;

import android.service.autofill.Dataset;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.wrap.Y_2;

public final class DatasetFillCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutofillAuthActivity $activity;
    public final Dataset $dataset;

    public DatasetFillCoroutine(AutofillAuthActivity autofillAuthActivity, Dataset dataset, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = autofillAuthActivity;
        this.$dataset = dataset;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
        return new DatasetFillCoroutine(this.$activity, this.$dataset, continuation);
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        DatasetFillCoroutine coroutine = (DatasetFillCoroutine) d((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object result) {
        Y_2.L(result);
        // resp is the only side effect, and l returns Unit without suspending.
        this.$activity.resp(this.$dataset);
        return kotlin.Unit.INSTANCE;
    }
}
