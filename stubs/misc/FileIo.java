// Stand-in for kotlin.collections.CollectionsKt.listOf(element) under the name the code uses.
package misc;

import java.util.List;

public final class FileIo {
    private FileIo() {
    }

    public static List listOf(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
