// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses; execute() is invoke().
package functions;

public interface ClickAction extends y2.a_2 {
    /** Implementers override this or invoke(); each defaults to the other. */
    default Object execute() {
        return invoke();
    }

    @Override
    default Object a() {
        return execute();
    }
}
