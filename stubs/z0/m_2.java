// Stand-in for androidx.compose.ui.node.DelegatingNode (first delegate X) under the obfuscated name the code uses.
package z0;

public class m_2 extends app.model.p_2 {
    public app.model.p_2 X;
}
