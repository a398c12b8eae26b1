// Stand-in for androidx.compose.runtime.SnapshotMutableIntStateImpl, without snapshots.
package androidx.compose.runtime;

public final class SnapshotMutableIntStateImpl extends SnapshotMutableStateImpl
        implements MutableIntState, P.e0_2, P.IntState, runtime.IntState, runtime.IntValueState {
    public SnapshotMutableIntStateImpl(int value) {
        super(value);
    }

    @Override
    public Integer getValue() {
        return (Integer) super.getValue();
    }

    @Override
    public int getIntValue() {
        return getValue();
    }

    @Override
    public int h() {
        return getValue();
    }

    @Override
    public int getInt() {
        return getValue();
    }

    @Override
    public void i(int value) {
        setValue(value);
    }

    @Override
    public void setInt(int value) {
        setValue(value);
    }
}
