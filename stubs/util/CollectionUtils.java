// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code uses.
package util;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int collectionSize(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
