// Stand-in for kotlin.Pair under the name the code uses (an app class extends it, so it is not final).
package tuples;

import java.io.Serializable;

public class KeyValuePair implements Serializable {
    public final Object first;
    public final Object second;

    public KeyValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    public final kotlin.Pair toPair() {
        return new kotlin.Pair(first, second);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof KeyValuePair && toPair().equals(((KeyValuePair) other).toPair());
    }

    @Override
    public final int hashCode() {
        return toPair().hashCode();
    }

    @Override
    public final String toString() {
        return toPair().toString();
    }
}
