// Stand-in for kotlin.jvm.functions.Function0 under the obfuscated name; a() is invoke().
package y2;

public interface a_2 extends ClickAction, lambdas.ClickAction, m2.c_2 {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object a() {
        return invoke();
    }

    @Override
    default Object invoke() {
        return a();
    }
}
