// Stand-in for androidx.collection.LongSparseArray under the name the code uses: M keys, L values, K size,
// b put, c remove. Removal compacts at once, so the first K slots are always live.
package t;

import java.util.Arrays;

public final class m_2 {
    public long[] M;
    public Object[] L;
    public int K;

    public m_2(int initialCapacity) {
        M = new long[Math.max(initialCapacity, 0)];
        L = new Object[Math.max(initialCapacity, 0)];
    }

    public m_2(Object unused) {
        this(10);
    }

    public void b(long key, Object value) {
        int i = u.a_2.b(M, key, K);
        if (i >= 0) {
            L[i] = value;
            return;
        }
        i = ~i;
        if (K >= M.length) {
            int capacity = Math.max(K * 2, 4);
            M = Arrays.copyOf(M, capacity);
            L = Arrays.copyOf(L, capacity);
        }
        System.arraycopy(M, i, M, i + 1, K - i);
        System.arraycopy(L, i, L, i + 1, K - i);
        M[i] = key;
        L[i] = value;
        K++;
    }

    public void c(long key) {
        int i = u.a_2.b(M, key, K);
        if (i < 0) return;
        System.arraycopy(M, i + 1, M, i, K - i - 1);
        System.arraycopy(L, i + 1, L, i, K - i - 1);
        K--;
        L[K] = null;
    }
}
