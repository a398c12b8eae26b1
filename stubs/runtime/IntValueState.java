// Stand-in for androidx.compose.runtime.MutableIntState under the name the code uses.
package runtime;

public interface IntValueState extends androidx.compose.runtime.MutableState<Integer>,
        androidx.compose.runtime.MutableIntState {
    int getInt();

    void setInt(int value);
}
