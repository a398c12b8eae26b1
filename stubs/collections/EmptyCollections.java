// Stand-in for kotlin.collections.EmptyList under the names the code uses.
package collections;

import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY_LIST = kotlin.collections.CollectionsKt.emptyList();
    public static final List EMPTY = EMPTY_LIST;

    private EmptyCollections() {
    }
}
