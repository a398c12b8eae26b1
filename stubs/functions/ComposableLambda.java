// Stand-in for kotlin.jvm.functions.Function2 under the name the code uses.
package functions;

public interface ComposableLambda extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
