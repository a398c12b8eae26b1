// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec.
package androidx.compose.animation.core;

public interface VectorizedAnimationSpec {
    boolean isInfinite();

    long getDurationNanos(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    /**
     * Abstract here, while the library gives it a default: the velocity at getDurationNanos.
     */
    AnimationVector getEndVelocity(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);
}
