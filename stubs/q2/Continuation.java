// Stand-in for kotlin.coroutines.Continuation under the name the code uses.
package q2;

public interface Continuation extends d_2 {
}
