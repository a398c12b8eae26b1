// Stand-in for kotlin.Lazy under the obfuscated name; hands on to a real Lazy.
package m2;

import java.io.Serializable;
import kotlin.Lazy;

public final class j_2 implements Lazy<Object>, Serializable {
    private final Lazy<?> lazy;

    public j_2(Lazy<?> lazy) {
        this.lazy = lazy;
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
