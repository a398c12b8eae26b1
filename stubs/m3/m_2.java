// Stand-in for a library type of SecureUnlockManager.e (its library did not survive; only the type is used).
package m3;

public interface m_2 {
}
