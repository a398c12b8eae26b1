// Stand-in for kotlin.Pair under the obfuscated name; J and K are first and second.
package m2;

public final class f_2 extends tuples.KeyValuePair {
    public final Object J;
    public final Object K;

    public f_2(Object first, Object second) {
        super(first, second);
        this.J = first;
        this.K = second;
    }
}
