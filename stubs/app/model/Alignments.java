// Stand-in for androidx.compose.ui.Alignment.Companion under the name the code uses.
package app.model;

public final class Alignments {
    public static final androidx.compose.ui.Alignment defaultHorizontal = androidx.compose.ui.Alignment.Start;
}
