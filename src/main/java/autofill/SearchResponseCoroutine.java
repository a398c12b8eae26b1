/*
 * Builds the autofill search response for a parsed fill request from the vault, as a coroutine
 * body. d binds a fresh copy to a new continuation, i starts that copy with Unit, and l does the
 * work in one step.
 */
package autofill;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import app.wrap.Y_2;

public final class SearchResponseCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final AutofillAuthActivity $activity;
    public final ParsedFillRequest $request;

    public SearchResponseCoroutine(AutofillAuthActivity autofillAuthActivity, ParsedFillRequest request, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$activity = autofillAuthActivity;
        this.$request = request;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the captured activity and request carry over to the
        // copy.
        return new SearchResponseCoroutine(this.$activity, this.$request, continuation);
    }

    @Override
    public final Object i(Object coroutineScope, Object continuation) {
        return ((SearchResponseCoroutine) d((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).l(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object l(Object result) {
        Y_2.L(result);
        // The last argument is a deadline three seconds from now, in epoch milliseconds.
        return AutofillResponseBuilder.INSTANCE.buildSearchResponse(this.$activity, AutofillAuthActivity.vault(), this.$request, null, 3000 + System.currentTimeMillis());
    }
}
