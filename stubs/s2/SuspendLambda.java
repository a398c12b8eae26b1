// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses; runs on the
// real coroutine machinery.
package s2;

import kotlin.coroutines.Continuation;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements tasks.Resumable {
    public SuspendLambda(int arity, q2.Continuation completion) {
        super(arity, completion);
    }

    public q2.Continuation create(Object value, q2.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return create(value, (q2.Continuation) q2.d_2.of(completion));
    }
}
