package api;

import l0.f_2;

/**
 * NONE is always 0, and the static block runs once when the class loads.
 */
public abstract class LoopbackConfig {
    public static final int NONE;

    static {
        NONE = 0;
        f_2.x(new String[]{"localhost", "127.0.0.1", "[::1]"});
    }
}
