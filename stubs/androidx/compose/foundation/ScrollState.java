// Stand-in for androidx.compose.foundation.ScrollState: the scroll position, which nothing here moves.
package androidx.compose.foundation;

public final class ScrollState implements state.RootScope, behaviors.RootScope {
    public int value;
}
