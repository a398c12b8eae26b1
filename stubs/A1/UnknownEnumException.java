// Stand-in for kotlin.NoWhenBranchMatchedException under the name the code uses.
package A1;

public final class UnknownEnumException extends kotlin.NoWhenBranchMatchedException {
}
