// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler under the obfuscated name; d() is handleException().
package I2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public interface u_2 extends CoroutineExceptionHandler {
    void d(Throwable exception, q2.i_2 context);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        d(exception, new q2.i_2(context));
    }
}
