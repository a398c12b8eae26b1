// Stand-in for androidx.compose.ui.text.font.Font under the obfuscated name the code uses.
package N0;

public interface G_2 {
}
