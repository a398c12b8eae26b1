// Stand-in for androidx.compose.ui.semantics.SemanticsConfiguration: what a semantics block set (its content description).
package androidx.compose.ui.semantics;

public final class SemanticsConfiguration implements SemanticsPropertyReceiver {
    public String contentDescription;
}
