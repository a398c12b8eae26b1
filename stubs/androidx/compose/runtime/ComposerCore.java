// Stand-in for the Compose runtime's composer: groups matched by key and order, remembered slots, nodes and locals.
package androidx.compose.runtime;

import androidx.compose.ui.node.LayoutNode;
import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public abstract class ComposerCore {
    public boolean inserting;
    public int compoundKeyHash;

    static final class Group {
        final int key;
        final ArrayList<Object> slots = new ArrayList<>();
        final ArrayList<Group> children = new ArrayList<>();
        LayoutNode node;
        RecomposeScopeImpl scope;

        Group(int key) {
            this.key = key;
        }
    }

    static final class Frame {
        final Group group;
        final boolean inserting;
        final int hash;
        int child;
        int slot;
        boolean keepRest;

        Frame(Group group, boolean inserting, int hash) {
            this.group = group;
            this.inserting = inserting;
            this.hash = hash;
        }
    }

    static final class NodeFrame {
        final LayoutNode node;
        final ArrayList<LayoutNode> emitted = new ArrayList<>();

        NodeFrame(LayoutNode node) {
            this.node = node;
        }
    }

    static final int NODE_KEY = 125;
    static final int PROVIDER_KEY = 201;

    final Group root = new Group(0);
    private final ArrayList<Frame> frames = new ArrayList<>();
    private final ArrayList<NodeFrame> nodes = new ArrayList<>();
    private final ArrayList<CompositionLocalMap> locals = new ArrayList<>();
    private final ArrayList<RememberObserver> remembered = new ArrayList<>();
    private final ArrayList<RememberObserver> forgotten = new ArrayList<>();
    private final ArrayList<Runnable> sideEffects = new ArrayList<>();

    /** Runs one pass over the whole content, from the root, into rootNode. */
    protected final void composeRoot(LayoutNode rootNode, CompositionLocalMap rootLocals, Runnable content) {
        frames.clear();
        nodes.clear();
        locals.clear();
        frames.add(new Frame(root, root.slots.isEmpty() && root.children.isEmpty(), 0));
        nodes.add(new NodeFrame(rootNode));
        locals.add(rootLocals);
        sync();
        try {
            content.run();
            endGroup();
            setChildren(nodes.remove(0));
        } finally {
            frames.clear();
            nodes.clear();
            locals.clear();
            dispatch();
        }
    }

    /** Drops every group, ending the effects they hold. */
    protected final void disposeRoot() {
        drop(root);
        root.children.clear();
        root.slots.clear();
        dispatch();
    }

    private void dispatch() {
        ArrayList<RememberObserver> gone = new ArrayList<>(forgotten);
        ArrayList<RememberObserver> come = new ArrayList<>(remembered);
        ArrayList<Runnable> after = new ArrayList<>(sideEffects);
        forgotten.clear();
        remembered.clear();
        sideEffects.clear();
        for (int i = gone.size() - 1; i >= 0; i--) {
            gone.get(i).onForgotten();
        }
        for (RememberObserver o : come) {
            o.onRemembered();
        }
        for (Runnable r : after) {
            r.run();
        }
    }

    /** Runs effect after this pass has been applied (SideEffect). */
    public void recordSideEffect(Runnable effect) {
        sideEffects.add(effect);
    }

    private Frame top() {
        return frames.get(frames.size() - 1);
    }

    protected void sync() {
        if (frames.isEmpty()) {
            inserting = false;
            compoundKeyHash = 0;
        } else {
            Frame f = top();
            inserting = f.inserting;
            compoundKeyHash = f.hash;
        }
    }

    // Groups

    final Group startGroupKeyed(int key) {
        Frame f = top();
        Group g = null;
        if (!f.inserting) {
            ArrayList<Group> ch = f.group.children;
            for (int i = f.child; i < ch.size(); i++) {
                if (ch.get(i).key == key) {
                    g = ch.remove(i);
                    ch.add(f.child, g);
                    break;
                }
            }
        }
        boolean fresh = g == null;
        if (fresh) {
            g = new Group(key);
            f.group.children.add(f.child, g);
        }
        f.child++;
        frames.add(new Frame(g, f.inserting || fresh, Integer.rotateLeft(f.hash, 3) ^ key));
        sync();
        return g;
    }

    public void startReplaceGroup(int key) {
        startGroupKeyed(key);
    }

    public void startReplaceableGroup(int key) {
        startGroupKeyed(key);
    }

    public void startMovableGroup(int key, Object dataKey) {
        // Movable groups match only by this combined int, so two data keys with equal hashCode
        // land on the same group, where the Compose runtime compares the data keys themselves.
        startGroupKeyed(dataKey == null ? key : Integer.rotateLeft(key, 7) ^ dataKey.hashCode());
    }

    public void startRestartGroup(int key) {
        Group g = startGroupKeyed(key);
        if (g.scope == null) {
            g.scope = new RecomposeScopeImpl();
        }
    }

    public void endGroup() {
        Frame f = frames.remove(frames.size() - 1);
        Group g = f.group;
        if (!f.keepRest) {
            while (g.children.size() > f.child) {
                drop(g.children.remove(g.children.size() - 1));
            }
            while (g.slots.size() > f.slot) {
                forget(g.slots.remove(g.slots.size() - 1));
            }
        }
        sync();
    }

    public void endReplaceGroup() {
        endGroup();
    }

    public void endReplaceableGroup() {
        endGroup();
    }

    public void endMovableGroup() {
        endGroup();
    }

    public ScopeUpdateScope endRestartGroup() {
        ScopeUpdateScope scope = top().group.scope;
        endGroup();
        return scope;
    }

    /** Ends a group; a node group when isNode. */
    public void end(boolean isNode) {
        if (isNode) {
            endNode();
        } else {
            endGroup();
        }
    }

    /**
     * Always false in this stub, so no composable body is ever skipped; the Compose runtime
     * answers true when it is recomposing a group whose inputs are unchanged.
     */
    public boolean getSkipping() {
        return false;
    }

    public boolean getInserting() {
        return top().inserting;
    }

    /** Keeps what is left of the current group as it is. */
    public void skipToGroupEnd() {
        Frame f = top();
        f.keepRest = true;
        f.child = f.group.children.size();
        f.slot = f.group.slots.size();
    }

    private void drop(Group g) {
        for (int i = g.slots.size() - 1; i >= 0; i--) {
            forget(g.slots.get(i));
        }
        for (int i = g.children.size() - 1; i >= 0; i--) {
            drop(g.children.get(i));
        }
    }

    private void forget(Object value) {
        if (value instanceof RememberObserver) {
            remembered.remove(value);
            forgotten.add((RememberObserver) value);
        }
    }

    // Slots

    public Object rememberedValue() {
        Frame f = top();
        if (f.inserting) {
            return ComposerImpl.EMPTY;
        }
        int i = f.slot++;
        if (i < f.group.slots.size()) {
            return f.group.slots.get(i);
        }
        f.group.slots.add(ComposerImpl.EMPTY);
        return ComposerImpl.EMPTY;
    }

    public void updateRememberedValue(Object value) {
        Frame f = top();
        int i = f.slot - 1;
        if (f.inserting || i < 0 || i >= f.group.slots.size()) {
            f.slot = f.group.slots.size() + 1;
            f.group.slots.add(value);
            remember(value);
            return;
        }
        Object old = f.group.slots.set(i, value);
        if (old != value) {
            forget(old);
            remember(value);
        }
    }

    private void remember(Object value) {
        if (value instanceof RememberObserver) {
            remembered.add((RememberObserver) value);
        }
    }

    private boolean changedSlot(Object value, boolean identity) {
        Frame f = top();
        int i = f.slot++;
        if (i >= f.group.slots.size()) {
            f.group.slots.add(value);
            return true;
        }
        Object old = f.group.slots.get(i);
        if (identity ? old == value : Objects.equals(old, value)) {
            return false;
        }
        f.group.slots.set(i, value);
        return true;
    }

    public boolean changed(Object value) {
        return changedSlot(value, false);
    }

    public boolean changed(int value) {
        return changedSlot(value, false);
    }

    public boolean changed(long value) {
        return changedSlot(value, false);
    }

    public boolean changed(boolean value) {
        return changedSlot(value, false);
    }

    public boolean changed(float value) {
        return changedSlot(value, false);
    }

    public boolean changedInstance(Object value) {
        return changedSlot(value, true);
    }

    // Nodes

    public void startNode() {
        startGroupKeyed(NODE_KEY);
    }

    public void startReusableNode() {
        startGroupKeyed(NODE_KEY);
    }

    public void createNode(Function0 factory) {
        LayoutNode node = (LayoutNode) factory.invoke();
        top().group.node = node;
        pushNode(node);
    }

    public void useNode() {
        Group g = top().group;
        if (g.node == null) {
            g.node = new LayoutNode();
        }
        pushNode(g.node);
    }

    private void pushNode(LayoutNode node) {
        NodeFrame parent = nodes.get(nodes.size() - 1);
        parent.emitted.add(node);
        node.parent = parent.node;
        nodes.add(new NodeFrame(node));
    }

    public void endNode() {
        setChildren(nodes.remove(nodes.size() - 1));
        endGroup();
    }

    private static void setChildren(NodeFrame f) {
        f.node.children.clear();
        f.node.children.addAll(f.emitted);
    }

    public Object getCurrentNode() {
        return nodes.get(nodes.size() - 1).node;
    }

    public void apply(Object value, Function2 block) {
        // Runs block on the current node at once, during composition; the Compose runtime instead
        // records it and runs it only when the pass's changes are applied.
        block.invoke(getCurrentNode(), value);
    }

    // Composition locals

    public CompositionLocalMap getCurrentCompositionLocalMap() {
        return locals.get(locals.size() - 1);
    }

    public Object consume(CompositionLocal local) {
        return getCurrentCompositionLocalMap().get(local);
    }

    /** Starts a group whose content sees the given values for their locals, until endProviders. */
    public void startProviders(ProvidedValue[] values) {
        startGroupKeyed(PROVIDER_KEY);
        locals.add(getCurrentCompositionLocalMap().plus(values));
    }

    public void endProviders() {
        locals.remove(locals.size() - 1);
        endGroup();
    }
}
