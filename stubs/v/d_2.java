// Stand-in for the library pair v.d_2(v.f_2, U0.b_2) that DelegateHolder keeps (its library did not survive).
package v;

public final class d_2 {
    private final f_2 kind;
    private final U0.b_2 value;

    public d_2(f_2 kind, U0.b_2 value) {
        this.kind = kind;
        this.value = value;
    }
}
