// Stand-in for the library interface SecureUnlockManager implements with e(request) (its library did not survive).
package m3;

public interface w_2 {
    x_2 e(x_2 request);
}
