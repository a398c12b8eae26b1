package app.auth3;

import com.valdalia.safe.MainActivity;

/** Click action that hands a label/value pair to {@link VaultScreens#copyAndNotify}. */
public final class CopyFieldAction implements kotlin.jvm.functions.Function0 {
    public final String label;
    public final String value;
    public final MainActivity activity;
    public final int clearSeconds;
    public final androidx.compose.runtime.MutableState message;

    /**
     * The parameter order differs from the field order: clear delay and message state come first, then
     * activity, label and value.
     */
    public CopyFieldAction(int clearSeconds, androidx.compose.runtime.MutableState message, MainActivity mainActivity, String label, String value) {
        this.label = label;
        this.value = value;
        this.activity = mainActivity;
        this.clearSeconds = clearSeconds;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        // All fields are final, so every click shows the same label and value.
        VaultScreens.copyAndNotify(this.clearSeconds, this.message, mainActivity, this.label, this.value);
        return kotlin.Unit.INSTANCE;
    }
}
