// Stand-in for androidx.compose.animation.core.AnimationVector (its components).
package androidx.compose.animation.core;

public final class AnimationVector {
    public final float[] v;

    public AnimationVector(float... v) {
        this.v = v;
    }
}
