/*
 * A click callback that records a chosen mode in modeState, "phrase" for variant 0 and "pw" for
 * any other value, and then sets dialogOpen to false.
 */
package app.auth3;


public final class SelectModeAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableState dialogOpen;
    public final androidx.compose.runtime.MutableState modeState;

    public SelectModeAction(androidx.compose.runtime.MutableState modeState, androidx.compose.runtime.MutableState dialogOpen, int variant) {
        this.variant = variant;
        this.modeState = modeState;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The mode is written before the dialog flag is cleared.
                this.modeState.setValue("phrase");
                this.dialogOpen.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.modeState.setValue("pw");
                this.dialogOpen.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
