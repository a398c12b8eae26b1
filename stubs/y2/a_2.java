// Stand-in for kotlin.jvm.functions.Function0 under the obfuscated name; a() is invoke().
package y2;

public interface a_2 extends ClickAction, lambdas.ClickAction, m2.c_2 {
    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
