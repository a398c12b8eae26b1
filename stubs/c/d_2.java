// Stand-in for a library type that DelegateHolder(c.d_2) takes (its library did not survive; only the type is used).
package c;

public interface d_2 {
}
