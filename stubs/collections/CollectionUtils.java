// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the names the code uses.
package collections;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int size(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    public static int collectionSize(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
