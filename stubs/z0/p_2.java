// Stand-in for androidx.compose.ui.node.GlobalPositionAwareModifierNode (G = onGloballyPositioned) under the obfuscated name the code uses.
package z0;

public interface p_2 {
    void G(Object coordinates);
}
