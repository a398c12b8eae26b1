// Stand-in for androidx.compose.ui.node.ComposeUiNode.Companion under the name the code uses.
package z0;

public final class j_2 {
    public static final j_2 I = new j_2();
}
