// Stand-in for androidx.work.Data under the name the code uses: c is Data.EMPTY.
package S1;

public final class g_2 {
    public static final g_2 c = new g_2();

    private g_2() {
    }

    @Override
    public String toString() {
        return "Data {}";
    }
}
