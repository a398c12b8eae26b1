// Stand-in for androidx.compose.ui.graphics.Shape under the obfuscated name the code uses.
package A1;

public interface p_2 {
}
