// Stand-in for a kotlinx.coroutines type under the obfuscated name; only app.model.ValuePair names it (as its key's type), no member is called.
package I2;

public interface X_2 {
}
