package app.auth3;

import app.wrap.Closeables;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NotifyCallbackContinuation extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 $callback;

    public NotifyCallbackContinuation(kotlin.jvm.functions.Function0 clickAction, Continuation continuation) {
        super(2, continuation);
        this.$callback = clickAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyCallbackContinuation(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotifyCallbackContinuation create = (NotifyCallbackContinuation) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        this.$callback.invoke();
        return Unit.INSTANCE;
    }
}
