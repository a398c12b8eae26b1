// Stand-in for androidx.compose.runtime.collection.MutableVector (content items, size, add).
package androidx.compose.runtime.collection;

public final class MutableVector {
    public Object[] content;
    public int size;

    /**
     * Compose also passes size; here size starts at 0.
     */
    public MutableVector(Object[] content) {
        this.content = content;
    }

    public void add(Object element) {
        if (size == content.length) {
            content = java.util.Arrays.copyOf(content, Math.max(16, size * 2));
        }
        content[size++] = element;
    }
}
