// Stand-in for androidx.compose.animation.core.AnimationState under the name the code uses.
package animation;

public interface AnimationState {
}
