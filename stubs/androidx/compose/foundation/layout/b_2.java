// Stand-in for SizeKt and PaddingKt (padding, size, width, height, fill) under the obfuscated name the code uses.
package androidx.compose.foundation.layout;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class b_2 {
    public static final FillElement a = FillElement.WIDTH;
    public static final FillElement b = FillElement.SIZE;

    /** padding(start, top, end, bottom) with defaults 0 for the bits set in mask. */
    public static CombinedModifier k(Modifier m, float start, float top, float end, float bottom, int mask) {
        return padding(m, (mask & 1) != 0 ? 0 : start, (mask & 2) != 0 ? 0 : top, (mask & 4) != 0 ? 0 : end,
                (mask & 8) != 0 ? 0 : bottom);
    }

    /** padding(horizontal, vertical) with defaults 0 for the bits set in mask. */
    public static CombinedModifier i(Modifier m, float horizontal, float vertical, int mask) {
        return h(m, (mask & 1) != 0 ? 0 : horizontal, (mask & 2) != 0 ? 0 : vertical);
    }

    public static CombinedModifier h(Modifier m, float horizontal, float vertical) {
        return padding(m, horizontal, vertical, horizontal, vertical);
    }

    public static CombinedModifier g(Modifier m, float all) {
        return padding(m, all, all, all, all);
    }

    public static CombinedModifier d(Modifier m, float height) {
        return CombinedModifier.with(m, "height", height);
    }

    public static CombinedModifier r(Modifier m, float width) {
        return CombinedModifier.with(m, "width", width);
    }

    public static CombinedModifier m(Modifier m, float size) {
        return CombinedModifier.with(m, "size", size);
    }

    public static CombinedModifier padding(Modifier m, float start, float top, float end, float bottom) {
        return CombinedModifier.with(m, "padding", new float[] {start, top, end, bottom});
    }
}
