// Stand-in for kotlin.collections.EmptyList under the name the code uses.
package util;

import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
