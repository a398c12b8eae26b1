// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the name the code uses.
package n2;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static int sizeOrDefault(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
