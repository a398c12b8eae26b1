// Stand-in for androidx.compose.ui.Alignment under the name the code uses.
package b0;

public interface i_2 {
}
