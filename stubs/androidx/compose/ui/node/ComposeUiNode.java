// Stand-in for androidx.compose.ui.node.ComposeUiNode and its Companion (the node constructor and setters).
package androidx.compose.ui.node;

public interface ComposeUiNode {
    Companion Companion = new Companion();

    final class Companion {
        /**
         * Tags here; Compose holds a constructor and setter functions.
         */
        public final NodeOp constructor = NodeOp.CONSTRUCTOR;
        public final NodeOp setMeasurePolicy = NodeOp.SET_MEASURE_POLICY;
        public final NodeOp setCompositionLocalMap = NodeOp.SET_LOCALS;
        public final NodeOp setCompositeKeyHash = NodeOp.SET_KEY_HASH;
        public final NodeOp setModifier = NodeOp.SET_MODIFIER;

        private Companion() {
        }
    }
}
