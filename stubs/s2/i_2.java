// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the obfuscated name:
// d() is create(), i() is invoke() and l() is invokeSuspend(); runs on the real coroutine machinery.
package s2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class i_2 extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public Continuation d(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object l(Object result);

    public Object i(Object scope, Object completion) {
        return invoke(scope, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return d(value, completion);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return l(result);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return i(scope, completion);
    }
}
