package auth;

/** The screen host (ui.UiScope) as the item screens name it. */
public interface AuthState extends app.auth3.ScreenHost {
    boolean isBusy();
}
