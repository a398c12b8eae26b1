// Stand-in for kotlin.collections.CollectionsKt (listOf helpers) under the obfuscated member names.
package n2;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int Q(List list) {
        return CollectionsKt.getLastIndex(list);
    }

    public static List R(Object[] elements) {
        return ArraysKt.asList(elements);
    }

    public static List S(Object[] elements) {
        return CollectionsKt.listOfNotNull(elements);
    }
}
