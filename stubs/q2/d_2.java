// Stand-in for kotlin.coroutines.Continuation under the obfuscated name.
package q2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {
    /** The given continuation under the code's continuation names (itself when it already is one). */
    static tasks.Resumable of(Continuation completion) {
        if (completion == null || completion instanceof tasks.Resumable) {
            return (tasks.Resumable) completion;
        }
        return new tasks.Resumable() {
            @Override
            public CoroutineContext getContext() {
                return completion.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                completion.resumeWith(result);
            }
        };
    }
}
