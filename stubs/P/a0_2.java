// Stand-in for androidx.compose.runtime.MutableState under the name the code uses.
package P;

public interface a0_2<T> extends S0_2<T>, MenuState<T>, runtime.MenuState<T>, androidx.compose.runtime.MutableState<T> {
}
