// Stand-in for the request wrapper that SecureUnlockManager.e builds: a its owner, b its result (its library did not survive).
package q3;

public final class a_2 implements m3.x_2 {
    public Object a;
    public m3.r_2 b;
}
