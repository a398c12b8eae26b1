// Stand-in for kotlin.collections.EmptyList under the name the code uses.
package n2;

import java.util.List;

public final class EmptyCollections {
    public static final List EMPTY = kotlin.collections.CollectionsKt.emptyList();

    private EmptyCollections() {
    }
}
