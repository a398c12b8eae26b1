// Stand-in for androidx.compose.ui.node.LayoutNodeLayoutDelegate (layout state c, pending flags d and e) under the obfuscated name the code uses.
package z0;

public final class L_2 {
    public int c = 5;
    public boolean d;
    public boolean e;
}
