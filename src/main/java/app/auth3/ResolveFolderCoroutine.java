package app.auth3;

import api.Catalog;
import api.Folder;
import app.safe.support2.SafeUtils;

import java.util.Map;

/** Fills the "folder" entry from the catalog entry named by the "f" parameter when it is missing. */
public final class ResolveFolderCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.snapshots.SnapshotStateMap source;
    public final Catalog catalog;
    public final Map params;

    public ResolveFolderCoroutine(androidx.compose.runtime.snapshots.SnapshotStateMap sourceEntry, Catalog catalog, Map params, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.source = sourceEntry;
        this.catalog = catalog;
        this.params = params;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation completion) {
        return new ResolveFolderCoroutine(this.source, this.catalog, this.params, completion);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // A fresh copy is built through d and run at once. The result of l is discarded and Unit
        // is returned.
        ResolveFolderCoroutine resolved = ((ResolveFolderCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        resolved.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        app.wrap.Y_2.L(obj);
        Object folder = this.source.get("folder");
        // An existing folder is never overwritten. The lookup runs only when "folder" is absent or
        // maps to null.
        if (folder == null) {
            Catalog catalog = this.catalog;
            Folder release;
            if (catalog != null) {
                Map params = this.params;
                String id;
                // A null catalog or null params give a null release. With params present but no "f",
                // findById receives null.
                if (params != null) {
                    id = SafeUtils.stringValue(params, "f");
                } else {
                    id = null;
                }
                release = catalog.findById(id);
            } else {
                release = null;
            }
            // When no release matches, the entry stays unset, so a later run looks it up again.
            if (release != null) {
                // Reading this static field makes sure VaultScreens is initialized.
                Object labels = VaultScreens.ITEM_TYPE_LABELS;
                this.source.put("folder", release.path);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
