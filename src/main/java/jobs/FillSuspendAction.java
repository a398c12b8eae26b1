package jobs;

import autofill.FillEntry;
import autofill.FinishIfEmptyCoroutine;
import com.valdalia.safe.autofill.AutofillAuthActivity;

/**
 * The sheet's fill step handed to the screen host as a suspend block: kind 1 fills with a single
 * entry and ends the sheet without a result when there is none; kind 2 (a whole structure) leaves
 * the sheet as it is.
 */
public final class FillSuspendAction implements kotlin.jvm.functions.Function1 {
    public final AutofillAuthActivity activity;
    public final Object target;
    public final int kind;

    public FillSuspendAction(AutofillAuthActivity activity, Object target, Object unused, int kind) {
        this.activity = activity;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object continuation) {
        if (kind == 1) {
            return new FinishIfEmptyCoroutine((FillEntry) target, activity, null).l(kotlin.Unit.INSTANCE);
        }
        return kotlin.Unit.INSTANCE;
    }
}
