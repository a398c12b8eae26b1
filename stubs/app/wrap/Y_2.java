// Stand-in for the merged kotlin.ResultKt helpers under the obfuscated name: L() is throwOnFailure,
// o() is createFailure; w/F are horizontalScroll/rememberScrollState, p the fake biometric crypto object.
package app.wrap;

public final class Y_2 {
    private Y_2() {
    }

    public static void L(Object result) {
        if (result instanceof m2.h_2) {
            throw Y_2.<RuntimeException>sneaky(((m2.h_2) result).J);
        }
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static Object o(Throwable exception) {
        return new m2.h_2(exception);
    }

    @SuppressWarnings("unchecked")
    static <T extends Throwable> T sneaky(Throwable t) throws T {
        throw (T) t;
    }

    public static androidx.compose.ui.CombinedModifier w(androidx.compose.ui.Modifier m, Object state) {
        return androidx.compose.foundation.ScrollKt.horizontalScroll(m, state);
    }

    public static androidx.compose.foundation.ScrollState F(Object composer) {
        return androidx.compose.foundation.ScrollKt.rememberScrollState(composer);
    }

    /** A crypto object for prompts that need one when the app gives no cipher (below API 30). */
    public static Object p() {
        return null;
    }
}
