// Stand-in for kotlin.Pair under the name the code uses.
package m2;

public final class KeyValuePair extends tuples.KeyValuePair {
    public KeyValuePair(Object first, Object second) {
        super(first, second);
    }
}
