// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under the obfuscated name; i() is updateState().
package L2;

public final class K_2 extends StateFlowImpl {
    K_2(Object initial) {
        super(initial);
    }

    public boolean i(Object expect, Object update) {
        return updateState(expect, update);
    }
}
