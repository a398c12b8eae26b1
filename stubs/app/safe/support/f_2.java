// Stand-in for androidx.work.Operation.State under the name the code uses.
package app.safe.support;

public abstract class f_2 {
}
