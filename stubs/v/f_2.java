// Stand-in for the library constant v.f_2.a that DelegateHolder passes to v.d_2 (its library did not survive).
package v;

public final class f_2 {
    public static final f_2 a = new f_2();

    private f_2() {
    }
}
