// Stand-in for the merged kotlin.ResultKt and kotlin.io.CloseableKt helpers under the name the code uses.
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
}
