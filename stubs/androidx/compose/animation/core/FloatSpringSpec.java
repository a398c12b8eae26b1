// Stand-in for androidx.compose.animation.core.FloatSpringSpec (damping ratio, stiffness, visibility threshold).
package androidx.compose.animation.core;

/**
 * Only holds values; the library's class also computes the spring.
 */
public final class FloatSpringSpec implements FloatAnimationSpec {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public FloatSpringSpec(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
