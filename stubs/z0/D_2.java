// Stand-in for the internal androidx.compose.ui.node.LayoutNode (layout delegate f0, node chain e0, children v()) under the obfuscated name the code uses.
package z0;

public final class D_2 {
    public final L_2 f0 = new L_2();
    public final Chain e0 = new Chain();
    public boolean m0;
    public boolean l0_3;
    public final androidx.compose.runtime.collection.MutableVector children = new androidx.compose.runtime.collection.MutableVector(new Object[16]);

    /** NodeChain: f is the head of the modifier nodes. */
    public static final class Chain {
        public Object f = new app.model.p_2();
    }

    public boolean E() {
        return true;
    }

    public androidx.compose.runtime.collection.MutableVector v() {
        return children;
    }
}
