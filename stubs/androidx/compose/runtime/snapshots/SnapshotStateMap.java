// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap (mutableStateMapOf): a map whose changes recompose.
package androidx.compose.runtime.snapshots;

import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * Compose invalidates each scope that read the map; this invalidates only the host that made it,
 * and reads are not tracked.
 */
public final class SnapshotStateMap extends LinkedHashMap {
    /** The host whose composition made this map (null outside one): changes recompose it. */
    private final androidx.compose.runtime.ComposeHost owner = androidx.compose.runtime.ComposeHost.composing();

    @Override
    public Object put(Object key, Object value) {
        boolean had = containsKey(key);
        Object old = super.put(key, value);
        if (!had || !Objects.equals(old, value)) {
            androidx.compose.runtime.ComposeHost.invalidate(owner);
        }
        return old;
    }

    @Override
    public Object remove(Object key) {
        boolean had = containsKey(key);
        Object old = super.remove(key);
        if (had) {
            androidx.compose.runtime.ComposeHost.invalidate(owner);
        }
        return old;
    }

    @Override
    public void clear() {
        boolean had = !isEmpty();
        super.clear();
        if (had) {
            androidx.compose.runtime.ComposeHost.invalidate(owner);
        }
    }
}
