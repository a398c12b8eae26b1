// Stand-in for BoxKt.maybeCachedBoxMeasurePolicy under the name the code uses.
package layout;

import androidx.compose.ui.layout.LayoutPolicy;

public final class BoxMeasurePolicy {
    public static LayoutPolicy of(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicy.box(alignment);
    }
}
