// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses.
package lambdas;

public interface ClickAction extends kotlin.jvm.functions.Function0<Object> {
}
