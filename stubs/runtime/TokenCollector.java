// Stand-in for kotlin.jvm.internal.SpreadBuilder under the name the code uses; tokens is its list.
package runtime;

import java.util.ArrayList;
import java.util.Collections;

public final class TokenCollector {
    public final ArrayList tokens;

    public TokenCollector(int size) {
        tokens = new ArrayList(size);
    }

    public void addSpread(Object[] elements) {
        tokens.ensureCapacity(tokens.size() + elements.length);
        Collections.addAll(tokens, elements);
    }
}
