// Stand-in for FontKt.Font(resId, weight) under the obfuscated name the code uses.
package b2;

public final class f_2 {
    public static font.FontSpec c(int resId, androidx.compose.ui.text.font.FontWeight weight) {
        return new font.FontSpec(resId, weight, 0);
    }
}
