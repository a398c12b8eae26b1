// Stand-in for the ComposeUiNode.Companion constructor and setters: each sets one field of a LayoutNode.
package androidx.compose.ui.node;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class NodeOp implements Function0<Object>, Function2<Object, Object, Object>, node.NodeFactory {
    public static final NodeOp CONSTRUCTOR = new NodeOp(0);
    public static final NodeOp SET_MODIFIER = new NodeOp(1);
    public static final NodeOp SET_LOCALS = new NodeOp(2);
    public static final NodeOp SET_MEASURE_POLICY = new NodeOp(3);
    public static final NodeOp SET_KEY_HASH = new NodeOp(4);

    public final int kind;

    private NodeOp(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new LayoutNode();
    }

    /**
     * Compose's node setters also update measuring and drawing state; these only store the value
     * in a field.
     */
    @Override
    public Object invoke(Object node, Object value) {
        LayoutNode n = (LayoutNode) node;
        switch (kind) {
            case 1:
                n.modifier = value;
                break;
            case 2:
                n.locals = value;
                break;
            case 3:
                n.measurePolicy = value;
                break;
            default:
                n.compositeKeyHash = ((Number) value).intValue();
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
