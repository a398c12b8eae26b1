// Stand-in for a Compose state holder of unknown library origin: a state and the holder whose state it mirrors.
package w;

public final class StateHolder {
    public StateHolder source;
    public androidx.compose.runtime.MutableState state;

    public static void prepare(StateHolder holder) {
    }

    public static Object resolve(StateHolder holder, Object value) {
        return value;
    }
}
