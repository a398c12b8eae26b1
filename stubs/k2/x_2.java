// Stand-in for a material icon constant (Icons.Filled.Refresh) under the obfuscated name the code uses.
package k2;

public final class x_2 {
    public static final androidx.compose.ui.graphics.vector.ImageVector k = new androidx.compose.ui.graphics.vector.ImageVector("Refresh");
}
