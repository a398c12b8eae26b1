/*
 * Wraps a Function0 as a two-argument coroutine body: i creates a fresh copy through d with the
 * given continuation and runs l on that copy, which invokes the stored action once and yields
 * Unit.
 */
package app.auth3;

/** Coroutine body that runs the given action. */
public final class ActionCoroutine extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final kotlin.jvm.functions.Function0 action;

    public ActionCoroutine(kotlin.jvm.functions.Function0 action, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.action = action;
    }

    @Override
    public final kotlin.coroutines.Continuation d(Object obj, kotlin.coroutines.Continuation completion) {
        return new ActionCoroutine(this.action, completion);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        ActionCoroutine resolved = ((ActionCoroutine) d((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2));
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The value l returns is dropped, so i always yields Unit.
        resolved.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        app.wrap.Y_2.L(obj);
        action.invoke();
        return kotlin.Unit.INSTANCE;
    }
}
