package app.auth3;

/** The screen host (ui.UiScope) as the approval and autofill screens name it. */
public interface ScreenScope {
    void launch(kotlin.jvm.functions.Function1 block);

    void reportError(String text);
}
