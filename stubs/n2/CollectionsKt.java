// Stand-in for kotlin.collections.CollectionsKt.joinToString$default under the name the code uses.
package n2;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static String joinToString$default(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, Function1 transform, int mask) {
        return n_2.g0(iterable, separator, prefix, postfix, transform, mask);
    }
}
