// Stand-in for androidx.compose.foundation.layout.PaddingKt under the member names the code calls.
package androidx.compose.foundation.layout;

import androidx.compose.ui.CombinedModifier;
import androidx.compose.ui.Modifier;

public final class PaddingKt {
    public static CombinedModifier padding$default(Modifier m, float start, float top, float end, float bottom, int mask) {
        return b_2.k(m, start, top, end, bottom, mask);
    }

    public static CombinedModifier padding$default(Modifier m, float horizontal, float vertical, int mask) {
        return b_2.i(m, horizontal, vertical, mask);
    }

    public static CombinedModifier padding(Modifier m, float all) {
        return b_2.g(m, all);
    }

    public static CombinedModifier padding(Modifier m, float start, float top, float end, float bottom, int mask) {
        return b_2.k(m, start, top, end, bottom, mask);
    }
}
