package ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A prompt failed or was refused: its message is shown on the screen. */
public final class EffectHandler implements Function1<String, Unit> {
    public final UiScope scope;
    public final int variant;

    public EffectHandler(UiScope scope, int variant) {
        this.scope = scope;
        this.variant = variant;
    }

    @Override
    public Unit invoke(String message) {
        scope.setMessage(message);
        return Unit.INSTANCE;
    }
}
