// Stand-in for androidx.compose.ui.text.font.FontWeight (Normal, Medium, SemiBold, Bold) under the obfuscated name the code uses.
package N0;

import font.ColorSource;

public interface A_2 {
    ColorSource N = new ColorSource(400);
    ColorSource O = new ColorSource(500);
    ColorSource P = new ColorSource(600);
    ColorSource Q = new ColorSource(700);
}
