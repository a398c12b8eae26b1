// Stand-in for RowKt.rowMeasurePolicy under the name the code uses.
package B;

import androidx.compose.ui.layout.LayoutPolicy;

public final class RowLayout {
    public static LayoutPolicy measurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment);
    }
}
