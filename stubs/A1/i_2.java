// Stand-in for kotlin.NoWhenBranchMatchedException under the name the code uses.
package A1;

public final class i_2 extends kotlin.NoWhenBranchMatchedException {
}
