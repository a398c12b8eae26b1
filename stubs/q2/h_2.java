// Stand-in for kotlin.coroutines.CoroutineContext.Key under the obfuscated name.
package q2;

import kotlin.coroutines.CoroutineContext;

public interface h_2 extends CoroutineContext.Key {
}
