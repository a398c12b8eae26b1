// Stand-in for androidx.compose.runtime.SnapshotMutableIntStateImpl, without snapshots.
package androidx.compose.runtime;

/**
 * Keeps a boxed Integer, not Compose's primitive int record.
 */
public final class SnapshotMutableIntStateImpl extends SnapshotMutableStateImpl<Integer>
        implements MutableIntState {
    public SnapshotMutableIntStateImpl(int value) {
        super(value);
    }

    @Override
    public int getIntValue() {
        return getValue();
    }

    @Override
    public void setIntValue(int value) {
        setValue(value);
    }
}
