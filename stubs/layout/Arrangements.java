// Stand-in for the androidx.compose.foundation.layout.Arrangement object under the name the code uses.
package layout;

public final class Arrangements {
    public static final androidx.compose.foundation.layout.Arrangement defaultVertical = androidx.compose.foundation.layout.Arrangement.Top;
}
