// Stand-in for androidx.compose.ui.graphics.Canvas.
package androidx.compose.ui.graphics;

public interface Canvas {
}
