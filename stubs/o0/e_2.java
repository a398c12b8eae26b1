// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under the name the code uses.
package o0;

public interface e_2 {
}
