package app.auth3;

/** The screen host (ui.UiScope) as the login, lock and settings screens name it. */
public interface ScreenHost {
    void launch(kotlin.jvm.functions.Function1 block);

    void enqueue(kotlin.jvm.functions.Function1 block);

    void showError(String text);
}
