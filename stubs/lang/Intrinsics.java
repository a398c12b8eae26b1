// Stand-in for kotlin.jvm.internal.Intrinsics under the name the code uses.
package lang;

public final class Intrinsics extends internal.Intrinsics {
    private Intrinsics() {
    }

    public static int compare(int a, int b) {
        return kotlin.jvm.internal.Intrinsics.compare(a, b);
    }
}
