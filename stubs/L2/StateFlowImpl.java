// Stand-in for kotlinx.coroutines.flow.StateFlowImpl (MutableStateFlow) under the name the code uses; hands on to a real
// MutableStateFlow.
package L2;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.NullSurrogateKt;

public class StateFlowImpl implements MutableStateFlow, flow.StateFlow {
    private final MutableStateFlow state;

    StateFlowImpl(Object initial) {
        state = StateFlowKt.MutableStateFlow(initial);
    }

    /** Sets update when expect is null, else compares and sets; NullSurrogateKt.NULL stands for null. */
    public final boolean updateState(Object expect, Object update) {
        Object value = update == NullSurrogateKt.NULL ? null : update;
        if (expect == null) {
            state.setValue(value);
            return true;
        }
        return state.compareAndSet(expect == NullSurrogateKt.NULL ? null : expect, value);
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final void setValue(Object value) {
        state.setValue(value);
    }

    @Override
    public final boolean compareAndSet(Object expect, Object update) {
        return state.compareAndSet(expect, update);
    }

    @Override
    public final Object emit(Object value, Continuation completion) {
        return state.emit(value, completion);
    }

    @Override
    public final boolean tryEmit(Object value) {
        return state.tryEmit(value);
    }

    @Override
    public final kotlinx.coroutines.flow.StateFlow getSubscriptionCount() {
        return state.getSubscriptionCount();
    }

    @Override
    public final void resetReplayCache() {
        state.resetReplayCache();
    }

    @Override
    public final List getReplayCache() {
        return state.getReplayCache();
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation completion) {
        return state.collect(collector, completion);
    }

    @Override
    public final String toString() {
        return state.toString();
    }
}
