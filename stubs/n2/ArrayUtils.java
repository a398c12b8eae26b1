// Stand-in for kotlin.collections.listOfNotNull (into an ArrayList) and ArraysKt.asList under the name the code uses.
package n2;

import java.util.ArrayList;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return kotlin.collections.ArraysKt.filterNotNullTo(elements, new ArrayList());
    }

    public static List asList(Object[] elements) {
        return kotlin.collections.ArraysKt.asList(elements);
    }
}
