package app.auth3;

/** Writes the received string into the given state. */
public final class StateUpdateAction implements kotlin.jvm.functions.Function1 {
    public final androidx.compose.runtime.MutableState state;

    public StateUpdateAction(androidx.compose.runtime.MutableState state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // A non-String value throws ClassCastException here, before the state is written.
        String text = (String) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "c");
        // Reading this static field makes sure VaultScreens is initialized.
        Object labels = VaultScreens.ITEM_TYPE_LABELS;
        state.setValue(text);
        return kotlin.Unit.INSTANCE;
    }
}
