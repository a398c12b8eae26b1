package auth;

/** The screen host (ui.UiScope) as the item screens name it. */
public interface AuthState {
    boolean isBusy();
}
