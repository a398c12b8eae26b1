// Stand-in for kotlinx.coroutines.CancellableContinuation under the obfuscated name; v() is isActive(),
// q() is resumeWith().
package I2;

import kotlinx.coroutines.CancellableContinuation;

public interface g_2 extends CancellableContinuation {
    default boolean v() {
        return isActive();
    }

    default void q(Object result) {
        resumeWith(result instanceof m2.h_2 ? kotlin.ResultKt.createFailure(((m2.h_2) result).J) : result);
    }
}
