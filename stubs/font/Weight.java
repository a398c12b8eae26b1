// Stand-in for androidx.compose.ui.text.font.FontWeight (Bold as STRONG, Medium) under the name the code uses.
package font;

public interface Weight {
    ColorSource STRONG = N0.A_2.Q;
    ColorSource MEDIUM = N0.A_2.O;
}
