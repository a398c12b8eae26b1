// Stand-in for androidx.compose.runtime.MutableState under the name the code uses.
package P;

public interface a0_2 extends S0_2, MenuState, runtime.MenuState, androidx.compose.runtime.MutableState<Object> {
    @Override
    Object getValue();

    @Override
    void setValue(Object value);
}
