// Stand-in for androidx.compose.ui.node.LayoutNode: a node of the composed tree, holding what the UI stand-in sets.
package androidx.compose.ui.node;

import java.util.ArrayList;
import java.util.HashMap;

public final class LayoutNode {
    public LayoutNode parent;
    public final ArrayList<LayoutNode> children = new ArrayList<>();
    public Object measurePolicy;
    public Object modifier;
    public int compositeKeyHash;
    public Object locals;
    public final HashMap<String, Object> attrs = new HashMap<>();
}
