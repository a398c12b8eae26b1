// Stand-in for androidx.compose.ui.graphics.SolidColor (a one-colour brush) under the obfuscated name the code uses.
package canvas;

public final class N_2 {
    public final long color;

    public N_2(long color) {
        this.color = color;
    }
}
