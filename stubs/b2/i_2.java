// Stand-in for androidx.biometric.BiometricPrompt.CryptoObject (K: the cipher) and, merged under this name, VectorizedFloatAnimationSpec (K: the spec it hands on to).
package b2;

/**
 * Each call hands the whole vectors to K as a VectorizedAnimationSpec, whereas the library's
 * VectorizedFloatAnimationSpec runs its float spec on each dimension separately; a K of any other
 * type throws ClassCastException.
 */
public final class i_2 {
    public final Object K;

    public i_2(Object k) {
        K = k;
    }

    public long c(androidx.compose.animation.core.AnimationVector initial, androidx.compose.animation.core.AnimationVector target, androidx.compose.animation.core.AnimationVector initialVelocity) {
        return ((androidx.compose.animation.core.VectorizedAnimationSpec) K).getDurationNanos(initial, target, initialVelocity);
    }

    public androidx.compose.animation.core.AnimationVector e(androidx.compose.animation.core.AnimationVector initial, androidx.compose.animation.core.AnimationVector target, androidx.compose.animation.core.AnimationVector initialVelocity) {
        return ((androidx.compose.animation.core.VectorizedAnimationSpec) K).getEndVelocity(initial, target, initialVelocity);
    }

    public androidx.compose.animation.core.AnimationVector h(long playTimeNanos, androidx.compose.animation.core.AnimationVector initial, androidx.compose.animation.core.AnimationVector target, androidx.compose.animation.core.AnimationVector initialVelocity) {
        return ((androidx.compose.animation.core.VectorizedAnimationSpec) K).getValueFromNanos(playTimeNanos, initial, target, initialVelocity);
    }

    public androidx.compose.animation.core.AnimationVector i(long playTimeNanos, androidx.compose.animation.core.AnimationVector initial, androidx.compose.animation.core.AnimationVector target, androidx.compose.animation.core.AnimationVector initialVelocity) {
        return ((androidx.compose.animation.core.VectorizedAnimationSpec) K).getVelocityFromNanos(playTimeNanos, initial, target, initialVelocity);
    }
}
