// Stand-in for ComposeUiNode.Companion's constructor and setters (fields and getters) under the name the code uses.
package node;

import androidx.compose.ui.node.NodeOp;

public final class NodeSetters {
    public static final NodeOp CONSTRUCTOR = NodeOp.CONSTRUCTOR;
    public static final NodeOp SET_MEASURE_POLICY = NodeOp.SET_MEASURE_POLICY;
    public static final NodeOp SET_LOCAL_MAP = NodeOp.SET_LOCALS;
    public static final NodeOp SET_KEY_HASH = NodeOp.SET_KEY_HASH;
    public static final NodeOp SET_MODIFIER = NodeOp.SET_MODIFIER;

    public static NodeOp getConstructor() {
        return CONSTRUCTOR;
    }

    public static NodeOp getSetMeasurePolicy() {
        return SET_MEASURE_POLICY;
    }

    public static NodeOp getSetLocalMap() {
        return SET_LOCAL_MAP;
    }

    public static NodeOp getSetKeyHash() {
        return SET_KEY_HASH;
    }

    public static NodeOp getSetModifier() {
        return SET_MODIFIER;
    }
}
