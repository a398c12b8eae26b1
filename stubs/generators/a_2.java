// Stand-in for the outlined hashCode steps and Compose node-hash step that the compiler placed under this name.
package generators;

import kotlin.jvm.functions.Function2;

public final class a_2 {
    private a_2() {
    }

    public static int b(int hash, int multiplier, long value) {
        return (hash + Long.hashCode(value)) * multiplier;
    }

    public static int c(boolean value, int hash, int multiplier) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    /**
     * Remembers the composite key hash and sets it on the current node. Robolectric loads this package outside
     * its sandbox, where the composer's class is another one, so the composer is reached by method name.
     */
    public static void g(int hash, Object composer, int value, Function2 block) {
        try {
            composer.getClass().getMethod("updateRememberedValue", Object.class).invoke(composer, hash);
            composer.getClass().getMethod("apply", Object.class, Function2.class).invoke(composer, value, block);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
