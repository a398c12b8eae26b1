// Stand-in for androidx.compose.runtime.ComposerImpl: the one composer that every composer name the code uses is.
package androidx.compose.runtime;

import androidx.compose.ui.node.LayoutNode;
import java.util.function.Consumer;
import kotlin.jvm.functions.Function2;

public final class ComposerImpl extends ComposerCore implements Composer {
    /** Composer.Empty: what rememberedValue answers for a slot not yet written. */
    public static final Object EMPTY = new Empty("Empty");

    private static final ThreadLocal<ComposerImpl> CURRENT = new ThreadLocal<>();

    public final ComposeHost host;

    ComposerImpl(ComposeHost host) {
        this.host = host;
    }

    /** The composer composing on this thread, or null. */
    public static ComposerImpl current() {
        return CURRENT.get();
    }

    void compose(LayoutNode rootNode, Function2 content) {
        ComposerImpl previous = CURRENT.get();
        CURRENT.set(this);
        try {
            composeRoot(rootNode, CompositionLocalMap.EMPTY, () -> content.invoke(this, 0));
        } finally {
            CURRENT.set(previous);
        }
    }

    void dispose() {
        disposeRoot();
    }

    /** Emits a node keyed key at this position: update runs on it every pass, content composes into it. */
    public LayoutNode emit(int key, Consumer<LayoutNode> update, Runnable content) {
        startReplaceGroup(key);
        startReusableNode();
        if (getInserting()) {
            createNode(LayoutNode::new);
        } else {
            useNode();
        }
        LayoutNode node = (LayoutNode) getCurrentNode();
        node.compositeKeyHash = compoundKeyHash;
        if (update != null) {
            update.accept(node);
        }
        if (content != null) {
            content.run();
        }
        endNode();
        endReplaceGroup();
        return node;
    }

    /** Type of Composer.Empty. */
    public static final class Empty {
        private final String name;

        public Empty(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
