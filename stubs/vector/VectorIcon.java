// Stand-in for androidx.compose.ui.graphics.vector.ImageVector under the name the code uses.
package vector;

public interface VectorIcon {
}
