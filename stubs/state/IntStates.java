// Stand-in for MutableIntState.setIntValue under the name the code uses.
package state;

public final class IntStates {
    private IntStates() {
    }

    public static void setInt(P.e0_2 state, int value) {
        state.i(value);
    }
}
