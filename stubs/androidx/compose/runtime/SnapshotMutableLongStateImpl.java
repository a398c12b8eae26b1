// Stand-in for androidx.compose.runtime.SnapshotMutableLongStateImpl (what mutableLongStateOf makes).
package androidx.compose.runtime;

/**
 * Keeps a boxed Long, not Compose's primitive long record.
 */
public final class SnapshotMutableLongStateImpl extends SnapshotMutableStateImpl<Long>
        implements MutableLongState {
    public SnapshotMutableLongStateImpl(long value) {
        super(value);
    }

    @Override
    public long getLongValue() {
        return getValue();
    }

    @Override
    public void setLongValue(long value) {
        setValue(value);
    }
}
