// Stand-in for MutableIntState.setIntValue under the name the code uses.
package app.safe.support;

public final class StateSetters {
    private StateSetters() {
    }

    public static void setIntState(runtime.IntValueState state, int value) {
        state.setInt(value);
    }
}
