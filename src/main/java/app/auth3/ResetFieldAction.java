package app.auth3;


/**
 * Both variants pass index to count.i first and then set the phrases flag to false. The variant
 * value does not change behaviour.
 */
public final class ResetFieldAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final androidx.compose.runtime.MutableIntState count;
    public final int index;
    public final androidx.compose.runtime.MutableState phrases;

    public ResetFieldAction(int index, androidx.compose.runtime.MutableIntState intState, androidx.compose.runtime.MutableState menuState, int variant) {
        this.variant = variant;
        this.index = index;
        this.count = intState;
        this.phrases = menuState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.count.setIntValue(this.index);
                this.phrases.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            default:
                this.count.setIntValue(this.index);
                this.phrases.setValue(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
        }
    }
}
