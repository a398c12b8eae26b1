// Stand-in for androidx.compose.animation.core.Animations (get = the float spec of one component) under the obfuscated name the code uses.
package w;

public interface b0_2 {
    v_2 get(int index);
}
