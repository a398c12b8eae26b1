// Stand-in for MutableIntState/MutableState setters under the name the code uses.
package common;

public final class StateHelpers {
    private StateHelpers() {
    }

    public static void setCount(androidx.compose.runtime.MutableIntState state, int value) {
        state.setIntValue(value);
    }

    public static void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(value);
    }
}
