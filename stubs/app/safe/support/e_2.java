// Stand-in for the owner type that SecureUnlockManager.e reads c from (its library did not survive).
package app.safe.support;

public class e_2 {
    public Object c;
}
