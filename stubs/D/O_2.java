// Stand-in for androidx.compose.foundation.lazy.layout.MutableIntervalList under the obfuscated name the code uses.
package D;

import java.util.ArrayList;

public final class O_2 {
    public final ArrayList<Integer> sizes = new ArrayList<>();
    public final ArrayList<Object> intervals = new ArrayList<>();

    /** addInterval(size, value). */
    public void a(int size, Object interval) {
        if (size > 0) {
            sizes.add(size);
            intervals.add(interval);
        }
    }
}
