// Stand-in for kotlin.jvm.functions.Function2 under the obfuscated name; i() is invoke().
package y2;

public interface e_2 extends ComposableLambda, functions.ComposableLambda, lambdas.ComposableLambda,
        functions.EffectBlock, m2.c_2 {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object i(Object p1, Object p2) {
        return invoke(p1, p2);
    }

    @Override
    default Object invoke(Object p1, Object p2) {
        return i(p1, p2);
    }
}
