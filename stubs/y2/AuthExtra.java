// Stand-in for kotlin.jvm.functions.Function1 under the name the code uses.
package y2;

public interface AuthExtra extends kotlin.jvm.functions.Function1<Object, Object> {
}
