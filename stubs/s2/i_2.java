// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the obfuscated name:
// d() is create(), i() is invoke() and l() is invokeSuspend(); runs on the real coroutine machinery.
package s2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements tasks.Resumable,
        kotlin.jvm.functions.Function2<Object, Object, Object> {
    public i_2(int arity, q2.d_2 completion) {
        super(arity, completion);
    }

    public q2.d_2 d(Object value, q2.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object l(Object result);

    public Object i(Object scope, Object completion) {
        return invoke(scope, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return d(value, q2.d_2.of(completion));
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }

    /** Kotlin callers hand a plain continuation; i() expects the code's names. */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return i(scope, q2.d_2.of((Continuation) completion));
    }
}
