// Stand-in for DelegatableNodeKt helpers (r = requireCoordinator, f = pop of a node stack) under the obfuscated name the code uses.
package z0;

public final class f_2 {
    /** The coordinator of the node for that kind: here the node stands for its own coordinates. */
    public static Object r(Object node, int kind) {
        return node;
    }

    public static app.model.p_2 f(R.d_2 stack) {
        if (stack == null || stack.L == 0) {
            return null;
        }
        stack.L--;
        app.model.p_2 top = (app.model.p_2) stack.J[stack.L];
        stack.J[stack.L] = null;
        return top;
    }
}
