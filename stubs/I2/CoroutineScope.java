// Stand-in for kotlinx.coroutines.CoroutineScope under the name the code uses.
package I2;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
