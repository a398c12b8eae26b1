// Stand-in for androidx.compose.ui.Alignment under the name the code uses.
package app.model;

public interface VerticalAlignment {
}
