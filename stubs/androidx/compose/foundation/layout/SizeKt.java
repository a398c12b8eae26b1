// Stand-in for androidx.compose.foundation.layout.SizeKt (fill elements, height, width, size) under the member names the code uses.
package androidx.compose.foundation.layout;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class SizeKt {
    public static final FillElement FillWholeMaxWidth = FillElement.WIDTH;
    public static final FillElement FillWholeMaxSize = FillElement.SIZE;

    public static CombinedModifier height(Modifier m, float height) {
        // Only records the height in the chain; Compose's height also constrains measurement.
        return CombinedModifier.with(m, "height", height);
    }

    public static CombinedModifier width(Modifier m, float width) {
        return CombinedModifier.with(m, "width", width);
    }

    public static CombinedModifier size(Modifier m, float size) {
        return CombinedModifier.with(m, "size", size);
    }
}
