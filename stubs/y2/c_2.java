// Stand-in for kotlin.jvm.functions.Function1 under the obfuscated name; j() is invoke().
package y2;

public interface c_2 extends AuthExtra, functions.AuthExtra, lambdas.AuthExtra, font.TextTransform, m2.c_2 {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object j(Object p1) {
        return invoke(p1);
    }

    @Override
    default Object invoke(Object p1) {
        return j(p1);
    }
}
