// Stand-in for kotlin.jvm.functions.Function0 under the name the code uses; execute() is invoke().
package functions;

public interface ClickAction extends y2.a_2 {
    Object execute();

    @Override
    default Object a() {
        return execute();
    }
}
