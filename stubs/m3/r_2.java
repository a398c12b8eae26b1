// Stand-in for the library type whose r(hint) SecureUnlockManager.e calls (its library did not survive).
package m3;

public interface r_2 {
    r_2 r(m_2 hint);
}
