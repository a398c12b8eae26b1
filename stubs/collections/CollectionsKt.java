// Stand-in for kotlin.collections.CollectionsKt (joinToString$default, toMutableList into an ArrayList, minOrNull)
// under the name the code uses; hands on to kotlin-stdlib.
package collections;

import java.util.ArrayList;
import java.util.List;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return n2.n_2.g0(iterable, separator, prefix, postfix, transform, mask);
    }

    public static ArrayList toMutableList(Iterable iterable) {
        return new ArrayList(kotlin.collections.CollectionsKt.toMutableList(iterable));
    }

    /** minOrNull() of comparable elements. */
    public static Comparable j0(Iterable iterable) {
        return kotlin.collections.CollectionsKt.minOrNull((Iterable<Comparable>) iterable);
    }
}
