// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the name the code uses.
package node;

public final class UiNode {
    public static final UiNode COMPANION = new UiNode();
}
