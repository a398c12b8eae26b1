// Stand-in for ComposeUiNode.Constructor (a LayoutNode factory) under the name the code uses (COMPANION = ComposeUiNode.Companion).
package node;

public interface NodeFactory extends kotlin.jvm.functions.Function0<Object> {
    Object COMPANION = androidx.compose.ui.node.NodeOp.CONSTRUCTOR;
}
