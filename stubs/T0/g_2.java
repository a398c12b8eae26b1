// Stand-in for androidx.compose.ui.text.style.TextAlign (5 Start, 6 End, ...) under the obfuscated name the code uses.
package T0;

public final class g_2 {
    public final int a;

    public g_2(int value) {
        this.a = value;
    }
}
