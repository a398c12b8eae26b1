// Stand-in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow under the obfuscated name.
package L2;

public final class A_2 {
    private A_2() {
    }

    public static K_2 b(Object initial) {
        return new K_2(initial);
    }
}
