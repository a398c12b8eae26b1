package A1;

/** The biometric unlock of the lock screen: the activity its prompt is shown on. */
public final class UnlockAction {
    public final l_2 activity;

    public UnlockAction(l_2 activity) {
        this.activity = activity;
    }
}
