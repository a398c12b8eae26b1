// Stand-in for androidx.compose.foundation.shape.RoundedCornerShape under the name the code uses.
package shape;

public interface RoundedShape extends A1.p_2 {
}
