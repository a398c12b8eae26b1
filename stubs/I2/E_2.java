// Stand-in for kotlinx.coroutines.Dispatchers under the obfuscated name; b is the dispatcher for
// blocking work (IO).
package I2;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

public final class E_2 {
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private E_2() {
    }
}
