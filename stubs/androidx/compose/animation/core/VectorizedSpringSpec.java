// Stand-in for androidx.compose.animation.core.VectorizedSpringSpec: a damped spring per component, stepped 1 ms at a time.
package androidx.compose.animation.core;

public final class VectorizedSpringSpec implements VectorizedAnimationSpec {
    private static final long STEP = 1_000_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final AnimationVector threshold;

    public VectorizedSpringSpec(float dampingRatio, float stiffness, AnimationVector threshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.threshold = threshold;
    }

    /** Position and velocity of each component after playTime (or until settled when playTime < 0); [2] = nanos taken. */
    private float[][] run(long playTime, AnimationVector initial, AnimationVector target, AnimationVector velocity) {
        int n = initial.v.length;
        float[] x = initial.v.clone();
        float[] v = velocity.v.clone();
        float damping = 2 * dampingRatio * (float) Math.sqrt(stiffness);
        float dt = STEP / 1e9f;
        long t = 0;
        // Steps the spring by semi-implicit Euler integration in 1 ms steps, where the library
        // solves it in closed form. Values therefore differ slightly, and a playTime that is not a
        // whole number of milliseconds runs on to the next step.
        while (playTime < 0 ? !settled(x, v, target) : t < playTime) {
            for (int k = 0; k < n; k++) {
                v[k] += (-stiffness * (x[k] - target.v[k]) - damping * v[k]) * dt;
                x[k] += v[k] * dt;
            }
            t += STEP;
        }
        return new float[][] {x, v, {t}};
    }

    private boolean settled(float[] x, float[] v, AnimationVector target) {
        for (int k = 0; k < x.length; k++) {
            float limit = threshold.v[Math.min(k, threshold.v.length - 1)];
            if (Math.abs(x[k] - target.v[k]) > limit || Math.abs(v[k]) > limit) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean isInfinite() {
        return false;
    }

    @Override
    public long getDurationNanos(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return (long) run(-1, initial, target, initialVelocity)[2][0];
    }

    @Override
    public AnimationVector getEndVelocity(AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return new AnimationVector(run(-1, initial, target, initialVelocity)[1]);
    }

    @Override
    public AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return new AnimationVector(run(playTimeNanos, initial, target, initialVelocity)[0]);
    }

    @Override
    public AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initial, AnimationVector target, AnimationVector initialVelocity) {
        return new AnimationVector(run(playTimeNanos, initial, target, initialVelocity)[1]);
    }
}
