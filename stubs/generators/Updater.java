// Stand-in for the outlined Compose step that sets a node's composite key hash, placed by the compiler under this name.
package generators;

import kotlin.jvm.functions.Function2;

public final class Updater {
    private Updater() {
    }

    public static void update(int hash, Object composer, int value, Function2 block) {
        a_2.g(hash, composer, value, block);
    }
}
