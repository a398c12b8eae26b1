// Stand-in for the merged kotlin.ResultKt and kotlin.io.CloseableKt helpers and Compose scroll state/modifiers under the name the code uses.
package app.wrap;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void throwOnFailure(Object result) {
        Y_2.L(result);
    }

    public static void checkResult(Object result) {
        Y_2.L(result);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static state.RootScope rememberScrollState(Object composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(composer);
    }

    public static behaviors.RootScope rememberScope(Object composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(composer);
    }

    public static androidx.compose.ui.CombinedModifier verticalScroll(androidx.compose.ui.Modifier m, Object state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(m, state);
    }

    public static androidx.compose.ui.CombinedModifier applyScope(androidx.compose.ui.Modifier m, Object state) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(m, state);
    }
}
