// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under the name the code uses.
package jobs;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class SuspendBlock extends SuspendLambda implements tasks.Resumable {
    public SuspendBlock(int arity, tasks.Resumable completion) {
        super(arity, completion);
    }
}
