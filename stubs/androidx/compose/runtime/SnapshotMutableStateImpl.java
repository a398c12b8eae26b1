// Stand-in for androidx.compose.runtime.SnapshotMutableStateImpl, without snapshots: a write that changes the value recomposes.
package androidx.compose.runtime;

import java.util.Objects;
import java.util.concurrent.CopyOnWriteArraySet;

public class SnapshotMutableStateImpl<T> implements androidx.compose.runtime.snapshots.SnapshotMutableState<T> {
    private volatile T value;
    /** Hosts whose composition read this state: a change recomposes them. */
    private final CopyOnWriteArraySet<ComposeHost> readers = new CopyOnWriteArraySet<>();

    public SnapshotMutableStateImpl(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        ComposeHost host = ComposeHost.composing();
        if (host != null) {
            readers.add(host);
        }
        return value;
    }

    @Override
    public void setValue(T value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            for (ComposeHost host : readers) {
                host.invalidate();
            }
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
