// Stand-in for androidx.biometric.BiometricPrompt.CryptoObject (K: the cipher) and, merged under this name, VectorizedFloatAnimationSpec (K: the spec it hands on to).
package b2;

public final class i_2 {
    public final Object K;

    public i_2(Object k) {
        K = k;
    }

    public long c(w.m_2 initial, w.m_2 target, w.m_2 initialVelocity) {
        return ((w.n_2) K).c(initial, target, initialVelocity);
    }

    public w.m_2 e(w.m_2 initial, w.m_2 target, w.m_2 initialVelocity) {
        return ((w.n_2) K).e(initial, target, initialVelocity);
    }

    public w.m_2 h(long playTimeNanos, w.m_2 initial, w.m_2 target, w.m_2 initialVelocity) {
        return ((w.n_2) K).h(playTimeNanos, initial, target, initialVelocity);
    }

    public w.m_2 i(long playTimeNanos, w.m_2 initial, w.m_2 target, w.m_2 initialVelocity) {
        return ((w.n_2) K).i(playTimeNanos, initial, target, initialVelocity);
    }
}
