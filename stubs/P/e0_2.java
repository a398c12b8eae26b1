// Stand-in for androidx.compose.runtime.MutableIntState under the name the code uses (h = get, i = set).
package P;

public interface e0_2 extends androidx.compose.runtime.MutableState<Integer>, androidx.compose.runtime.MutableIntState {
    int h();

    void i(int value);

    @Override
    default int getIntValue() {
        return h();
    }
}
