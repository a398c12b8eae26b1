/*
 * Wraps a no-argument callback as a two-argument coroutine body that calls it once when run.
 * invoke makes a new instance through create with the given continuation, runs its body at once
 * with Unit and returns Unit; the first argument is ignored.
 */
package app.auth3;

import app.wrap.Closeables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class InvokeCallbackContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $callback;

    public InvokeCallbackContinuation(kotlin.jvm.functions.Function0 clickAction, Continuation continuation) {
        super(2, continuation);
        this.$callback = clickAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeCallbackContinuation(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCallbackContinuation continuation = (InvokeCallbackContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        // The callback runs on each execution of the body with no suspension, so any exception it
        // throws leaves invoke directly.
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
