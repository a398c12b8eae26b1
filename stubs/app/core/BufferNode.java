// Stand-in for the persistent map's trie node (kotlinx.collections.immutable TrieNode) under the name the code uses: EMPTY.buffer is the empty slot array.
package app.core;

public final class BufferNode {
    public static final BufferNode EMPTY = new BufferNode();

    public final Object[] buffer = new Object[0];
}
