// Stand-in for androidx.compose.animation.core.VectorizedAnimationSpec under the obfuscated name the code uses.
package w;

public interface n_2 {
    /** isInfinite */
    boolean a();

    /** getDurationNanos(initial, target, initialVelocity) */
    long c(m_2 initial, m_2 target, m_2 initialVelocity);

    /** getEndVelocity(initial, target, initialVelocity) */
    m_2 e(m_2 initial, m_2 target, m_2 initialVelocity);

    /** getValueFromNanos(playTime, initial, target, initialVelocity) */
    m_2 h(long playTimeNanos, m_2 initial, m_2 target, m_2 initialVelocity);

    /** getVelocityFromNanos(playTime, initial, target, initialVelocity) */
    m_2 i(long playTimeNanos, m_2 initial, m_2 target, m_2 initialVelocity);
}
