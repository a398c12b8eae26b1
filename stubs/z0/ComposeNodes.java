// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the name the code uses.
package z0;

public final class ComposeNodes {
    public static final ComposeNodes INSTANCE = new ComposeNodes();
}
