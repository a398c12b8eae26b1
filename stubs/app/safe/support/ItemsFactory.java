// Stand-in for the compiler-made key lambda of items(list, key): index -> key(list[index]).
package app.safe.support;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemsFactory implements Function1<Object, Object> {
    public final Function1 key;
    public final int kind;
    public final List list;

    public ItemsFactory(Function1 key, int kind, List list) {
        this.key = key;
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return key.invoke(list.get(((Number) index).intValue()));
    }
}
