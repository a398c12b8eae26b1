// Stand-in for ColumnKt.columnMeasurePolicy under the name the code uses.
package layout;

import androidx.compose.ui.layout.LayoutPolicy;

public final class ColumnMeasurePolicy {
    public static LayoutPolicy of(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment);
    }
}
