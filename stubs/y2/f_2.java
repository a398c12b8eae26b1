// Stand-in for kotlin.jvm.functions.Function3 under the obfuscated name; h() is invoke().
package y2;

public interface f_2 extends CardSlotFunction, m2.c_2 {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object h(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return h(p1, p2, p3);
    }
}
