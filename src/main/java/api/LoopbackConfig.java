/*
 * Defines the constant NONE as 0 in a class that cannot be instantiated.
 */
package api;

import kotlin.collections.SetsKt;

public abstract class LoopbackConfig {
    public static final int NONE;

    static {
        NONE = 0;
        SetsKt.setOf(new String[]{"localhost", "127.0.0.1", "[::1]"});
    }
}
