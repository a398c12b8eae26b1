// Stand-in for ComposeUiNode.Companion's constructor and setters under the name the code uses.
package node;

import androidx.compose.ui.node.NodeOp;

public final class UiNodeOps {
    public static final NodeOp factory = NodeOp.CONSTRUCTOR;
    public static final NodeOp setMeasurePolicy = NodeOp.SET_MEASURE_POLICY;
    public static final NodeOp setLocals = NodeOp.SET_LOCALS;
    public static final NodeOp setKeyHash = NodeOp.SET_KEY_HASH;
    public static final NodeOp setModifier = NodeOp.SET_MODIFIER;
}
