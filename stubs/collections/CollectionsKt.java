// Stand-in for kotlin.collections.CollectionsKt under the name the code uses; hands on to kotlin-stdlib.
package collections;

import java.util.ArrayList;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, kotlin.jvm.functions.Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static ArrayList toMutableList(Iterable iterable) {
        return new ArrayList(kotlin.collections.CollectionsKt.toMutableList(iterable));
    }
}
