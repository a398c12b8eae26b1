// Stand-in for ComposeUiNode.Companion's constructor and setters under the obfuscated name the code uses.
package z0;

import androidx.compose.ui.node.NodeOp;

public final class i_2 {
    public static final NodeOp b = NodeOp.CONSTRUCTOR;
    public static final NodeOp c = NodeOp.SET_MODIFIER;
    public static final NodeOp d = NodeOp.SET_LOCALS;
    public static final NodeOp e = NodeOp.SET_MEASURE_POLICY;
    public static final NodeOp f = NodeOp.SET_KEY_HASH;
}
