package autofill;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.wrap.Y_2;

/**
 * Unlike the other coroutines here, this one returns the builder's response rather than unit.
 */
public final class LaunchAuthCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutofillAuthActivity $coroutineScope;
    public final ParsedFillRequest $scope;

    public LaunchAuthCoroutine(AutofillAuthActivity autofillAuthActivity, ParsedFillRequest fillRequest2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = autofillAuthActivity;
        this.$scope = fillRequest2;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
        return new LaunchAuthCoroutine(this.$coroutineScope, this.$scope, continuation);
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        return ((LaunchAuthCoroutine) d((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object result) {
        Y_2.L(result);
        AutofillResponseBuilder builder = AutofillResponseBuilder.INSTANCE;
        // The deadline is 3000 ms after now. For example, 1,000,000 becomes 1,003,000. The fourth
        // argument is always null.
        return builder.buildSearchResponse(this.$coroutineScope, AutofillAuthActivity.vault(), this.$scope, null, 3000 + System.currentTimeMillis());
    }
}
