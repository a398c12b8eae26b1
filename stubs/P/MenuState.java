// Stand-in for androidx.compose.runtime.MutableState under the name the code uses.
package P;

public interface MenuState extends runtime.MutableState {
}
