// Stand-in for androidx.compose.runtime.MutableState under the name the code uses.
package runtime;

public interface MenuState extends MutableState {
}
