// Stand-in for androidx.compose.animation.core.VectorizedSpringSpec: a damped spring per component, stepped 1 ms at a time.
package androidx.compose.animation.core;

import w.m_2;

public final class VectorizedSpringSpec implements w.n_2 {
    private static final long STEP = 1_000_000L;

    public final float dampingRatio;
    public final float stiffness;
    public final m_2 threshold;

    public VectorizedSpringSpec(float dampingRatio, float stiffness, m_2 threshold) {
        this.dampingRatio = dampingRatio;
        this.stiffness = stiffness;
        this.threshold = threshold;
    }

    /** Position and velocity of each component after playTime (or until settled when playTime < 0); [2] = nanos taken. */
    private float[][] run(long playTime, m_2 initial, m_2 target, m_2 velocity) {
        int n = initial.v.length;
        float[] x = initial.v.clone();
        float[] v = velocity.v.clone();
        float damping = 2 * dampingRatio * (float) Math.sqrt(stiffness);
        float dt = STEP / 1e9f;
        long t = 0;
        while (playTime < 0 ? !settled(x, v, target) : t < playTime) {
            for (int k = 0; k < n; k++) {
                v[k] += (-stiffness * (x[k] - target.v[k]) - damping * v[k]) * dt;
                x[k] += v[k] * dt;
            }
            t += STEP;
        }
        return new float[][] {x, v, {t}};
    }

    private boolean settled(float[] x, float[] v, m_2 target) {
        for (int k = 0; k < x.length; k++) {
            float limit = threshold.v[Math.min(k, threshold.v.length - 1)];
            if (Math.abs(x[k] - target.v[k]) > limit || Math.abs(v[k]) > limit) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean a() {
        return false;
    }

    @Override
    public long c(m_2 initial, m_2 target, m_2 initialVelocity) {
        return (long) run(-1, initial, target, initialVelocity)[2][0];
    }

    @Override
    public m_2 e(m_2 initial, m_2 target, m_2 initialVelocity) {
        return new m_2(run(-1, initial, target, initialVelocity)[1]);
    }

    @Override
    public m_2 h(long playTimeNanos, m_2 initial, m_2 target, m_2 initialVelocity) {
        return new m_2(run(playTimeNanos, initial, target, initialVelocity)[0]);
    }

    @Override
    public m_2 i(long playTimeNanos, m_2 initial, m_2 target, m_2 initialVelocity) {
        return new m_2(run(playTimeNanos, initial, target, initialVelocity)[1]);
    }
}
