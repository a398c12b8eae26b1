// Stand-in for androidx.compose.animation.core.FloatSpringSpec (damping ratio, stiffness, visibility threshold) under the obfuscated name the code uses.
package w;

public final class w_2 implements v_2 {
    public final float dampingRatio;
    public final float stiffness;
    public final float visibilityThreshold;

    public w_2(float dampingRatio, float stiffness, float visibilityThreshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.visibilityThreshold = visibilityThreshold;
    }
}
