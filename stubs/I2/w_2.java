// Stand-in for kotlinx.coroutines.CoroutineScope under the obfuscated name.
package I2;

public interface w_2 extends kotlinx.coroutines.CoroutineScope {
}
