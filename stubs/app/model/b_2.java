// Stand-in for MotionDurationScale.Key (a coroutine context key) under the obfuscated name the code uses.
package app.model;

public final class b_2 {
    public static final q2.h_2 Y = new q2.h_2() {
    };
}
