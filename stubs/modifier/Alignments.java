// Stand-in for androidx.compose.ui.Alignment.Companion under the name the code uses.
package modifier;

import androidx.compose.ui.Alignment;

public final class Alignments {
    public static final Alignment centerVertically = Alignment.CenterVertically;
    public static final Alignment start = Alignment.Start;
    public static final Alignment center = Alignment.Center;
    public static final Alignment topStart = Alignment.TopStart;
    public static final Alignment top = Alignment.Top;
    public static final Alignment centerHorizontally = Alignment.CenterHorizontally;
    public static final Alignment columnStart = Alignment.Start;
    public static final Alignment rowCenter = Alignment.CenterVertically;
}
