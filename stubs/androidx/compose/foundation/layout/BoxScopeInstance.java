// Stand-in for androidx.compose.foundation.layout.BoxScopeInstance, the BoxScope instance (align).
package androidx.compose.foundation.layout;

public final class BoxScopeInstance {
    public static final BoxScopeInstance INSTANCE = new BoxScopeInstance();

    public androidx.compose.ui.CombinedModifier align(androidx.compose.ui.Modifier m, androidx.compose.ui.Alignment alignment) {
        return androidx.compose.ui.CombinedModifier.with(m, "align", alignment.name);
    }
}
