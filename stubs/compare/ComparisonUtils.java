// Stand-in for kotlin.comparisons.ComparisonsKt.compareValues under the name the code uses.
package compare;

public final class ComparisonUtils {
    private ComparisonUtils() {
    }

    public static int compareValues(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
