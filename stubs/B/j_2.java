// Stand-in for the androidx.compose.foundation.layout.Arrangement object under the obfuscated name the code uses.
package B;

import androidx.compose.foundation.layout.Arrangement;

public final class j_2 {
    public static final Arrangement a = Arrangement.Start;
    public static final Arrangement c = Arrangement.Top;
    public static final Arrangement e = Arrangement.SpaceBetween;
}
