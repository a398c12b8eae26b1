// Stand-in for androidx.compose.animation.core.Animations (get = the float spec of one component).
package androidx.compose.animation.core;

public interface Animations {
    FloatAnimationSpec get(int index);
}
