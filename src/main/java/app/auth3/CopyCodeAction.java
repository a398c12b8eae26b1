package app.auth3;

import androidx.compose.runtime.MutableState;
import com.valdalia.safe.MainActivity;
import kotlin.Unit;

/**
 * Click handler that copies the current code field under the label "Code", using the clear delay and
 * message state captured when it was built.
 */
public final class CopyCodeAction implements kotlin.jvm.functions.Function0 {
    public final MutableState $codeField;
    public final MainActivity $activity;
    public final int $clearSeconds;
    public final MutableState $message;

    public CopyCodeAction(MutableState codeField, MainActivity mainActivity, int clearSeconds, MutableState message) {
        this.$codeField = codeField;
        this.$activity = mainActivity;
        this.$clearSeconds = clearSeconds;
        this.$message = message;
    }

    @Override
    public final Object invoke() {
        VaultScreens.copyAndNotify(this.$clearSeconds, this.$message, this.$activity, "Code", (String) this.$codeField.getValue());
        return Unit.INSTANCE;
    }
}
