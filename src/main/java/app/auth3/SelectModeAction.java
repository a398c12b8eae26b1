package app.auth3;


/**
 * Variant 0 sets the mode to "phrase", and any other variant sets it to "pw". The mode is always
 * written before the dialog flag is cleared.
 */
public final class SelectModeAction implements y2.a_2 {
    public final int variant;
    public final P.a0_2 dialogOpen;
    public final P.a0_2 modeState;

    public SelectModeAction(P.a0_2 modeState, P.a0_2 dialogOpen, int variant) {
        this.variant = variant;
        this.modeState = modeState;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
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
