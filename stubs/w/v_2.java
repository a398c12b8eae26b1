// Stand-in for androidx.compose.animation.core.FloatAnimationSpec under the obfuscated name the code uses.
package w;

public interface v_2 {
}
