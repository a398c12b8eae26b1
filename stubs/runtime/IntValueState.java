// Stand-in for androidx.compose.runtime.MutableIntState under the name the code uses.
package runtime;

public interface IntValueState extends MenuState<Integer>, androidx.compose.runtime.MutableIntState,
        androidx.compose.runtime.MutableState<Integer> {
    int getInt();

    void setInt(int value);
}
