// Stand-in for kotlin.collections.CollectionsKt.collectionSizeOrDefault under the obfuscated name.
package n2;

public final class p_2 {
    private p_2() {
    }

    public static int V(Iterable iterable) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
