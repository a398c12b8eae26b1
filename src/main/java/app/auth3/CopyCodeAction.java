package app.auth3;

import androidx.compose.runtime.MutableState;
import com.valdalia.safe.MainActivity;
import kotlin.Unit;

/**
 * Click handler that copies the current code field under the label "Code", using the mode and
 * phrase state captured when it was built.
 */
public final class CopyCodeAction implements kotlin.jvm.functions.Function0 {
    public final MutableState $codeField;
    public final MainActivity $activity;
    public final int $mode;
    public final MutableState $phrase;

    public CopyCodeAction(MutableState menuState, MainActivity mainActivity, int i, MutableState menuState2) {
        this.$codeField = menuState;
        this.$activity = mainActivity;
        this.$mode = i;
        this.$phrase = menuState2;
    }

    @Override
    public final Object invoke() {
        VaultScreens.copyAndNotify(this.$mode, this.$phrase, this.$activity, "Code", (String) this.$codeField.getValue());
        return Unit.INSTANCE;
    }
}
