package app.auth3;


/**
 * Both variants pass size to sizeState.i first and then set the dialogOpen flag to false. The variant
 * value does not change behaviour.
 */
public final class SelectSizeAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableIntState sizeState;
    public final int size;
    public final androidx.compose.runtime.MutableState dialogOpen;

    public SelectSizeAction(int size, androidx.compose.runtime.MutableIntState sizeState, androidx.compose.runtime.MutableState dialogOpen, int variant) {
        this.variant = variant;
        this.size = size;
        this.sizeState = sizeState;
        this.dialogOpen = dialogOpen;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.sizeState.setIntValue(this.size);
                this.dialogOpen.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.sizeState.setIntValue(this.size);
                this.dialogOpen.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
