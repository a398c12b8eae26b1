// Stand-in for MutableIntState.setIntValue under the name the code uses.
package state;

public final class IntStates {
    private IntStates() {
    }

    public static void setInt(androidx.compose.runtime.MutableIntState state, int value) {
        state.setIntValue(value);
    }
}
