// Stand-in for FontKt.Font(resId, weight) under the obfuscated name the code uses.
package b2;

public final class f_2 {
    public static font.FontSpec c(int resId, N0.A_2 weight) {
        return new font.FontSpec(resId, (font.ColorSource) weight, 0);
    }
}
