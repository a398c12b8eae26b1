// Stand-in for androidx.compose.ui.Alignment.Companion under the obfuscated name the code uses.
package b0;

import androidx.compose.ui.Alignment;

public final class b_2 {
    public static final Alignment J = Alignment.TopStart;
    public static final Alignment V = Alignment.Start;
    public static final Alignment T = Alignment.CenterVertically;
    public static final Alignment S = Alignment.Top;
}
