// Stand-in for kotlin.jvm.internal.Intrinsics under the name the code uses.
package util;

public final class Checks extends internal.Intrinsics {
    private Checks() {
    }
}
