// Stand-in for androidx.compose.runtime.snapshots.SnapshotStateMap (mutableStateMapOf) under the name the code uses: a map whose changes recompose.
package snapshots;

import java.util.LinkedHashMap;
import java.util.Objects;

public final class FieldMap extends LinkedHashMap implements Z.t_2, state.StateMap {
    @Override
    public Object put(Object key, Object value) {
        boolean had = containsKey(key);
        Object old = super.put(key, value);
        if (!had || !Objects.equals(old, value)) {
            androidx.compose.runtime.ComposeHost.invalidateAll();
        }
        return old;
    }

    @Override
    public Object remove(Object key) {
        boolean had = containsKey(key);
        Object old = super.remove(key);
        if (had) {
            androidx.compose.runtime.ComposeHost.invalidateAll();
        }
        return old;
    }

    @Override
    public void clear() {
        boolean had = !isEmpty();
        super.clear();
        if (had) {
            androidx.compose.runtime.ComposeHost.invalidateAll();
        }
    }
}
