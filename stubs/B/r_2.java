// Stand-in for ColumnKt.columnMeasurePolicy under the obfuscated name the code uses.
package B;

import androidx.compose.ui.layout.LayoutPolicy;

public final class r_2 {
    public static LayoutPolicy a(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment);
    }
}
