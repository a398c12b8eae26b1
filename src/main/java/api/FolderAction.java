/*
 * A Function1 whose argument, result and use of the target and source fields all depend on mode.
 * Mode 0 takes the data map and returns it after making sure every level of a slash-separated path
 * exists in "folders". It also writes the deepest folder id into an ObjectRef. Mode 1 stores a
 * Boolean into one MutableState and calls AppHelpers.setFlag on another. Every other mode takes a
 * VaultEntry and returns a Boolean, using a Catalog to find the entry's folder and checking it
 * against the selected filter, which also admits that folder's subfolders.
 */
package api;

import kotlin.text.StringsKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import tuples.KeyValuePair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import app.safe.support.AppHelpers;
import app.safe.support2.SafeUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

/**
 * Three behaviours chosen by mode: create a folder path, store a boolean choice, or test an entry
 * against a folder filter.
 */
public final class FolderAction implements Function1 {
    /**
     * 0 creates a folder path, 1 stores a choice, and any other value tests the folder filter.
     */
    public final int mode;
    /**
     * Mode 0: target is an ObjectRef that gets the final folder id, and source is the path String.
     * Mode 1: both are MutableStates. Other modes: target is a Catalog or null, and source is a
     * MutableState holding the selected folder id.
     */
    public final Object target;
    public final Object source;

    public FolderAction(Object target, int mode, Object source) {
        this.mode = mode;
        this.target = target;
        this.source = source;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Object sourceValue = this.source;
        Object targetValue = this.target;
        // Starting at null means the first level is looked up among top-level folders. A path with
        // no usable levels also leaves null in the ref.
        String folderId = null;
        switch (this.mode) {
            case 0:
                // Creates each missing level of a "/"-separated folder path
                Map map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "m");
                // A limit of 0 keeps empty parts, so "Work//Tax/" gives "Work", "", "Tax" and "".
                // Names that are empty after normalizing are dropped below, so doubled or trailing
                // slashes add no level.
                Iterable split = StringsKt.split((String) sourceValue, new char[]{'/'}, false, 0);
                ArrayList names = new ArrayList(CollectionsKt.collectionSizeOrDefault(split, 10));
                Iterator it = split.iterator();
                while (it.hasNext()) {
                    String part = (String) it.next();
                    names.add(FolderTree.normalizeName(part));
                }
                ArrayList levels = new ArrayList();
                Iterator nameIt = names.iterator();
                while (nameIt.hasNext()) {
                    Object next = nameIt.next();
                    if (((String) next).length() > 0) {
                        levels.add(next);
                    }
                }
                // With no levels the limit checks are skipped and the map comes back with the ref
                // set to null.
                if (!levels.isEmpty()) {
                    // Both limits are checked before anything is added: at most 10 levels, each at
                    // most 100 characters long. Breaking either one throws
                    // IllegalArgumentException.
                    if (levels.size() <= 10) {
                        boolean tooLong = false;
                        Iterator lengthIt = levels.iterator();
                        while (lengthIt.hasNext()) {
                            if (((String) lengthIt.next()).length() > 100) {
                                tooLong = true;
                                break;
                            }
                        }
                        if (!tooLong) {
                            List folders = SafeUtils.listValue(map, "folders");
                            if (folders == null) {
                                folders = new ArrayList();
                                map.put("folders", folders);
                            }
                            Iterator levelIt = levels.iterator();
                            while (levelIt.hasNext()) {
                                String name = (String) levelIt.next();
                                // The tree is rebuilt for every level so folders added in earlier
                                // steps are found. A Folder's parentId holds its parent's id,
                                // which is null at the top level.
                                List list = FolderTree.buildFolderTree(map).items;
                                Iterator folderIt = list.iterator();
                                while (true) {
                                    if (!folderIt.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = folderIt.next();
                                    Folder candidate = (Folder) obj;
                                    // A level reuses a folder when its parent id equals the
                                    // current folderId and the two names give equal foldKey
                                    // values. Names that differ only in what foldKey folds away
                                    // therefore count as the same folder.
                                    if (Intrinsics.areEqual(candidate.parentId, folderId) && FolderTree.foldKey(candidate.name).equals(FolderTree.foldKey(name))) {
                                        break;
                                    }
                                }
                                Folder existing = (Folder) obj;
                                if (existing != null) {
                                    folderId = existing.id;
                                } else {
                                    // The 2000 cap is checked only when a folder must be created,
                                    // so a path made entirely of existing folders still resolves
                                    // at the cap.
                                    if (folders.size() >= 2000) {
                                        throw new IllegalStateException("2 000 dossiers au plus.");
                                    }
                                    // New ids are 16 random bytes in base64url text.
                                    String newId = ByteCodec.encodeBase64Url(ByteCodec.randomBytes(16));
                                    Map folder = SafeUtils.pairsToMap(new KeyValuePair("id", newId), new KeyValuePair("name", name));
                                    // Top-level folders get no "parent" key; deeper ones point at
                                    // the id of the level above.
                                    if (folderId != null) {
                                        folder.put("parent", folderId);
                                    }
                                    folders.add(folder);
                                    // The new id becomes the parent for the next level. For
                                    // example, in "A/B" where A exists with id x and B does not, B
                                    // is created with parent x and the ref ends with B's new id.
                                    folderId = newId;
                                }
                            }
                            ((ObjectRef) targetValue).element = folderId;
                            return map;
                        }
                    }
                    throw new IllegalArgumentException("Dossier : 10 niveaux de 100 caract\u00e8res au plus.");
                }
                ((ObjectRef) targetValue).element = folderId;
                return map;
            case 1:
                Boolean choice = (Boolean) obj;
                // Unboxing throws NullPointerException on a null choice before either state is
                // touched.
                choice.booleanValue();
                ((MutableState) targetValue).setValue(choice);
                // The source state is passed to AppHelpers.setFlag with false only after the
                // choice has been stored.
                AppHelpers.setFlag((MutableState) sourceValue, false);
                return Unit.INSTANCE;
            default:
                // Tells whether the entry's folder matches the selected folder filter
                VaultEntry entry = (VaultEntry) obj;
                Intrinsics.checkNotNullParameter(entry, "e");
                Catalog catalog = (Catalog) targetValue;
                if (catalog != null) {
                    String entryFolder = SafeUtils.stringValue(entry.params, "f");
                    if (entryFolder != null) {
                        // Entries with no "f" param, or no catalog, count as having no folder.
                        folderId = (String) catalog.index.get(entryFolder);
                    }
                }
                // In this mode, folderId holds the entry's resolved folder id, or null.
                State filterState = (MutableState) sourceValue;
                String selected = (String) filterState.getValue();
                boolean matches = true;
                // A null selection means no filter. An empty string matches only entries without a
                // folder. Any other id matches that folder and all its descendants.
                if (selected != null) {
                    // Example: with the filter "" an entry that has a folder fails, and an entry
                    // without one passes.
                    if (selected.equals("")) {
                        if (folderId != null) {
                            matches = false;
                        }
                    } else if (folderId != null) {
                        Set allowed;
                        if (catalog != null) {
                            // The filter is read again; the check depends on it still being the
                            // non-null value tested above.
                            String root = (String) filterState.getValue();
                            Intrinsics.checkNotNull(root);
                            HashSet descendants = new HashSet();
                            allowed = descendants;
                            descendants.add(root);
                            // Keeps adding child folders until no new one is found
                            boolean changed = true;
                            // Each pass adds folders whose parent is already in the set. The loop
                            // stops after a pass that adds nothing; it always ends because add
                            // returns false for ids already present. For example, with root R,
                            // child C and grandchild G, the set grows to R, C, G and the next pass
                            // ends the loop.
                            while (changed) {
                                changed = false;
                                for (Folder folder : (List<Folder>) catalog.items) {
                                    String parent = folder.parentId;
                                    if (parent != null && descendants.contains(parent) && descendants.add(folder.id)) {
                                        changed = true;
                                    }
                                }
                            }
                        } else {
                            allowed = SetsKt.emptySet();
                        }
                        // An entry whose folder is not in the allowed set is rejected.
                        if (!allowed.contains(folderId)) {
                            matches = false;
                        }
                    } else {
                        // When the filter names a folder, an entry that has no folder fails it.
                        matches = false;
                    }
                }
                return Boolean.valueOf(matches);
        }
    }
}
