package common;

import kotlin.jvm.functions.Function0;
import saveable.PasskeyState;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

/** Makes the first value of a remembered holder: a saveable-state holder over the given registry. */
public final class ValueHolder implements Function0 {
    public final int kind;
    public final Object value;

    public ValueHolder(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public Object invoke() {
        return new PasskeyState((SaveableStateRegistry) value);
    }
}
