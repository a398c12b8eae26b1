// Stand-in for kotlin.jvm.functions.Function2 under the name the code uses.
package y2;

public interface ComposableLambda extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
