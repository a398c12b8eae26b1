// Stand-in for androidx.collection's DELETED marker under the name the code uses.
package t;

public final class n_2 {
    public static final Object a = new Object();

    private n_2() {
    }
}
