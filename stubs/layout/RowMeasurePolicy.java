// Stand-in for RowKt.rowMeasurePolicy under the name the code uses.
package layout;

import androidx.compose.ui.layout.LayoutPolicy;

public final class RowMeasurePolicy {
    public static LayoutPolicy of(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment);
    }
}
