package app.auth3;

import P.MenuState;
import com.valdalia.safe.MainActivity;
import kotlin.Unit;

/**
 * Click handler that copies the current code field under the label "Code", using the clear delay and
 * message state captured when it was built.
 */
public final class CopyCodeAction implements y2.ClickAction {
    public final MenuState $codeField;
    public final MainActivity $activity;
    public final int $clearSeconds;
    public final MenuState $message;

    public CopyCodeAction(MenuState codeField, MainActivity mainActivity, int clearSeconds, MenuState message) {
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
