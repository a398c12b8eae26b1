// Stand-in for androidx.work.Operation.State.SUCCESS under the name the code uses.
package S1;

public final class w_2 extends app.safe.support.f_2 {
}
