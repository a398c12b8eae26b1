package api;

import java.util.List;
import java.util.Map;

import T1.UnlockResult;

/**
 * Keeps the passed list and maps as given, without copying them.
 */
public final class FolderData extends UnlockResult {
    public final List folders;
    public final Map parents;
    public final Map names;

    public FolderData(List folders, Map parents, Map names) {
        this.folders = folders;
        this.parents = parents;
        this.names = names;
    }
}
