// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec.
package androidx.compose.animation.core;

public interface VectorizedAnimationSpec {
    /** isInfinite */
    boolean a();

    /** getDurationNanos(initial, target, initialVelocity) */
    long c(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    /** getEndVelocity(initial, target, initialVelocity) */
    AnimationVector e(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    /** getValueFromNanos(playTime, initial, target, initialVelocity) */
    AnimationVector h(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);

    /** getVelocityFromNanos(playTime, initial, target, initialVelocity) */
    AnimationVector i(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity);
}
