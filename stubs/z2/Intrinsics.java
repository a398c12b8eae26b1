// Stand-in for kotlin.jvm.internal.Intrinsics under the name the code uses.
package z2;

public final class Intrinsics extends internal.Intrinsics {
    private Intrinsics() {
    }
}
