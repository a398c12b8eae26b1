// Stand-in for androidx.compose.ui.Modifier under the obfuscated name the code uses (c = then).
package b0;

public interface q_2 extends androidx.compose.ui.Modifier {
    q_2 c(androidx.compose.ui.Modifier other);
}
