// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler.Key under the obfuscated name.
package I2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class t_2 {
    public static final CoroutineContext.Key J = CoroutineExceptionHandler.Key;

    private t_2() {
    }
}
