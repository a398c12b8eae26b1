// Stand-in for androidx.work.Operation.State.FAILURE under the name the code uses: c is the cause.
package S1;

public final class u_2 extends app.safe.support.f_2 {
    public final Throwable c;

    public u_2(Throwable c) {
        this.c = c;
    }
}
