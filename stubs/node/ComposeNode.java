// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the name the code uses.
package node;

public final class ComposeNode {
    public static final ComposeNode COMPANION = new ComposeNode();
}
