// Stand-in for MutableIntState.setIntValue under the name the code uses.
package app.safe.support;

public final class StateSetters {
    private StateSetters() {
    }

    public static void setIntState(androidx.compose.runtime.MutableIntState state, int value) {
        state.setIntValue(value);
    }
}
