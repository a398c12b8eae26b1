// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl, without snapshots: a write that changes the value recomposes.
package androidx.compose.runtime;

import java.util.Objects;

public class SnapshotMutableStateImpl implements P.h0_2 {
    private volatile Object value;

    public SnapshotMutableStateImpl(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            ComposeHost.invalidateAll();
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
