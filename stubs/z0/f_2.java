// Stand-in for DelegatableNodeKt helpers (r = requireCoordinator, f = pop of a node stack) under the obfuscated name the code uses.
package z0;

public final class f_2 {
    /** The coordinator of the node for that kind: here the node stands for its own coordinates. */
    public static Object r(Object node, int kind) {
        return node;
    }

    public static app.model.p_2 f(androidx.compose.runtime.collection.MutableVector stack) {
        if (stack == null || stack.size == 0) {
            return null;
        }
        stack.size--;
        app.model.p_2 top = (app.model.p_2) stack.content[stack.size];
        stack.content[stack.size] = null;
        return top;
    }
}
