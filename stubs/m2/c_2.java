// Stand-in for kotlin.Function under the name the code uses.
package m2;

public interface c_2 extends kotlin.Function<Object> {
}
