// Stand-in for ColumnKt.columnMeasurePolicy under the name the code uses.
package layout;

import androidx.compose.ui.layout.LayoutPolicy;

public final class ColumnPolicies {
    public static LayoutPolicy create(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment);
    }
}
