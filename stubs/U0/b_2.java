// Stand-in for a library type that DelegateHolder(U0.b_2) wraps (its library did not survive; only the type is used).
package U0;

public interface b_2 {
}
