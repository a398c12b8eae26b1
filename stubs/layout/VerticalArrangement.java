// Stand-in for androidx.compose.foundation.layout.Arrangement (Horizontal/Vertical) under the name the code uses.
package layout;

public interface VerticalArrangement {
}
