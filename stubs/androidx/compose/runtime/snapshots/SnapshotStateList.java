// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateList: a list whose changes recompose.
package androidx.compose.runtime.snapshots;

import java.util.AbstractList;
import java.util.ArrayList;

public final class SnapshotStateList extends AbstractList<Object> {
    private final ArrayList<Object> items = new ArrayList<>();
    /** The host whose composition made this list (null outside one): changes recompose it. */
    private final androidx.compose.runtime.ComposeHost owner = androidx.compose.runtime.ComposeHost.composing();

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
        changed();
    }

    @Override
    public Object set(int index, Object element) {
        Object old = items.set(index, element);
        changed();
        return old;
    }

    @Override
    public Object remove(int index) {
        Object old = items.remove(index);
        changed();
        return old;
    }

    private void changed() {
        modCount++;
        // Compose invalidates every scope that read the list; this tells only the creating host,
        // and reads are not tracked.
        androidx.compose.runtime.ComposeHost.invalidate(owner);
    }
}
