// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the name the code uses.
package z0;

public final class ComposeUiNode {
    public static final ComposeUiNode Companion = new ComposeUiNode();
}
