// Stand-in for androidx.compose.foundation.layout.RowKt (rowMeasurePolicy).
package androidx.compose.foundation.layout;

import androidx.compose.ui.layout.LayoutPolicy;

public final class RowKt {
    public static LayoutPolicy rowMeasurePolicy(Object arrangement, Object alignment, Object composer, int changed) {
        // Builds a new policy on each call, where Compose remembers it.
        return LayoutPolicy.row(arrangement, alignment);
    }
}
