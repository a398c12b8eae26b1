// Stand-in for kotlin.jvm.functions.Function3 under the name the code uses; handleEvent() is invoke().
package functions;

public interface CardSlotFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object handleEvent(Object p1, Object p2, Object p3) {
        return invoke(p1, p2, p3);
    }

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return handleEvent(p1, p2, p3);
    }
}
