// Stand-in for androidx.compose.runtime.SnapshotMutableLongStateImpl (mutableLongStateOf) under the name the code uses.
package runtime;

public final class TimeHolder extends androidx.compose.runtime.SnapshotMutableStateImpl
        implements androidx.compose.runtime.MutableLongState {
    public TimeHolder(long value) {
        super(value);
    }

    @Override
    public long getLongValue() {
        return (Long) getValue();
    }

    @Override
    public void setLongValue(long value) {
        setValue(value);
    }
}
