// Stand-in for RowKt.rowMeasurePolicy under the obfuscated name the code uses.
package B;

import androidx.compose.ui.layout.LayoutPolicy;

public final class N_2 {
    public static LayoutPolicy a(Object arrangement, Object alignment, Object composer, int changed) {
        return LayoutPolicy.row(arrangement, alignment);
    }
}
