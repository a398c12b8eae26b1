/*
 * Immutable value holding a folder path, display label, nesting depth and an associated map; it
 * has no behavior.
 */
package api;

import java.util.Map;

public final class FolderNode {
    public final String path;
    public final String label;
    public final int depth;
    public final Map map;

    public FolderNode(int depth, String path, String label, Map map) {
        this.path = path;
        this.label = label;
        this.depth = depth;
        this.map = map;
    }
}
