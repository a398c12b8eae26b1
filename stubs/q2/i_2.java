// Stand-in for kotlin.coroutines.CoroutineContext under the obfuscated name; y() is plus().
package q2;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class i_2 implements CoroutineContext {
    public final CoroutineContext context;

    public i_2(CoroutineContext context) {
        this.context = context instanceof i_2 ? ((i_2) context).context : context;
    }

    public i_2 y(CoroutineContext other) {
        return new i_2(plus(other));
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return context.get(key);
    }

    @Override
    public Object fold(Object initial, Function2 operation) {
        return context.fold(initial, operation);
    }

    @Override
    public CoroutineContext plus(CoroutineContext other) {
        return context.plus(other instanceof i_2 ? ((i_2) other).context : other);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return context.minusKey(key);
    }

    @Override
    public String toString() {
        return context.toString();
    }
}
