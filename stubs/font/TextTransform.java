// Stand-in for kotlin.jvm.functions.Function1 under the name the code uses.
package font;

public interface TextTransform extends kotlin.jvm.functions.Function1<Object, Object> {
}
