package autofill;

import androidx.compose.runtime.MutableState;

/** A callback that writes each value it receives into a state (the code view's current TOTP code). */
public final class StateUpdateLambda implements kotlin.jvm.functions.Function1 {
    public final MutableState state;
    public final int variant;

    public StateUpdateLambda(MutableState state, int variant) {
        this.state = state;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object value) {
        state.setValue(value);
        return kotlin.Unit.INSTANCE;
    }
}
