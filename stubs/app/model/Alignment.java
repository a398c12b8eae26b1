// Stand-in for androidx.compose.ui.Alignment.Companion under the name the code uses.
package app.model;

public final class Alignment {
    public static final androidx.compose.ui.Alignment Start = androidx.compose.ui.Alignment.Start;
    public static final androidx.compose.ui.Alignment CenterVertically = androidx.compose.ui.Alignment.CenterVertically;
}
