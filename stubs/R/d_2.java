// Stand-in for androidx.compose.runtime.collection.MutableVector under the name the code uses (J items, L size, b add).
package R;

public final class d_2 {
    public Object[] J;
    public int L;

    public d_2(Object[] content) {
        this.J = content;
    }

    public void b(Object element) {
        if (L == J.length) {
            J = java.util.Arrays.copyOf(J, Math.max(16, L * 2));
        }
        J[L++] = element;
    }
}
