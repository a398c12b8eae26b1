// Stand-in for kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow under the obfuscated name.
package L2;

public final class A_2 {
    private A_2() {
    }

    public static StateFlowImpl b(Object initial) {
        return new StateFlowImpl(initial);
    }
}
