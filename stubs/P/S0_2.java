// Stand-in for androidx.compose.runtime.State under the name the code uses.
package P;

public interface S0_2 {
    Object getValue();
}
