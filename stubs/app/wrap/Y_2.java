// Stand-in for the merged kotlin.ResultKt helpers under the obfuscated name: L() is throwOnFailure,
// o() is createFailure.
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
}
