// Stand-in for androidx.compose.ui.text.font.FontWeight (Bold, Normal) under the name the code uses.
package font;

public interface FontWeight {
    ColorSource BOLD = N0.A_2.Q;
    ColorSource NORMAL = N0.A_2.N;
}
