// Stand-in for androidx.compose.foundation.layout.PaddingKt under the member names the code calls.
package androidx.compose.foundation.layout;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class PaddingKt {
    /** padding(start, top, end, bottom) with defaults 0 for the bits set in mask. */
    public static CombinedModifier padding$default(Modifier m, float start, float top, float end, float bottom, int mask) {
        return padding(m, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom);
    }

    /** padding(horizontal, vertical) with defaults 0 for the bits set in mask. */
    public static CombinedModifier padding$default(Modifier m, float horizontal, float vertical, int mask) {
        return padding(m, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static CombinedModifier padding(Modifier m, float horizontal, float vertical) {
        return padding(m, horizontal, vertical, horizontal, vertical);
    }

    public static CombinedModifier padding(Modifier m, float all) {
        return padding(m, all, all, all, all);
    }

    public static CombinedModifier padding(Modifier m, float start, float top, float end, float bottom, int mask) {
        return padding$default(m, start, top, end, bottom, mask);
    }

    public static CombinedModifier padding(Modifier m, float start, float top, float end, float bottom) {
        return CombinedModifier.with(m, "padding", new float[] {start, top, end, bottom});
    }
}
