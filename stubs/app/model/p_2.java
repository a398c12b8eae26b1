// Stand-in for androidx.compose.ui.Modifier.Node (kind set L_3, aggregate child kind set M_3, child O) under the obfuscated name the code uses.
package app.model;

public class p_2 {
    public int L_3;
    public int M_3;
    public p_2 O;
}
