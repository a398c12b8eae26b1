// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under the obfuscated name the code uses.
package F;

public interface d_2 extends A1.p_2 {
}
