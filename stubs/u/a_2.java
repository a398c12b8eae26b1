// Stand-in for androidx.collection.internal.ContainerHelpers under the name the code uses: b(keys, key, size) is binarySearch over the first size keys.
package u;

public final class a_2 {
    private a_2() {
    }

    public static int b(long[] array, long value, int size) {
        int lo = 0;
        int hi = size - 1;
        while (lo <= hi) {
            int mid = (lo + hi) >>> 1;
            long midVal = array[mid];
            if (midVal < value) lo = mid + 1;
            else if (midVal > value) hi = mid - 1;
            else return mid;
        }
        return ~lo;
    }
}
