// Stand-in for ColumnKt.columnMeasurePolicy under the name the code uses (also the type the code gives Arrangement.INSTANCE).
package B;

import androidx.compose.ui.layout.LayoutPolicy;

public class ColumnLayout {
    public static LayoutPolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.column(arrangement, alignment);
    }
}
