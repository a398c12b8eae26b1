// Stand-in for BoxKt.maybeCachedBoxMeasurePolicy under the obfuscated name the code uses.
package B;

import androidx.compose.ui.layout.LayoutPolicy;

public final class n_2 {
    public static LayoutPolicy e(Object alignment, boolean propagateMinConstraints) {
        return LayoutPolicy.box(alignment);
    }
}
