// Stand-in for the request type of SecureUnlockManager.e (its library did not survive; only the type is used).
package m3;

public interface x_2 {
}
