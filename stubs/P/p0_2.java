// Stand-in for androidx.compose.runtime.RecomposeScopeImpl under the name the code uses (d = the update-scope block).
package P;

public class p0_2 {
    public Object d;
}
