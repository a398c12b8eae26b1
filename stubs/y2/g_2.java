// Stand-in for kotlin.jvm.functions.Function4 under the obfuscated name; g() is invoke().
package y2;

public interface g_2 extends kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object>, m2.c_2 {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object g(Object p1, Object p2, Object p3, Object p4) {
        return invoke(p1, p2, p3, p4);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3, Object p4) {
        return g(p1, p2, p3, p4);
    }
}
