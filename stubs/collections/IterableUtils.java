// Stand-in for kotlin.collections.CollectionsKt.joinToString$default under the name the code uses.
package collections;

import kotlin.jvm.functions.Function1;

public final class IterableUtils {
    private IterableUtils() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return n2.n_2.g0(iterable, separator, prefix, postfix, transform, mask);
    }
}
