// Stand-in for the compiler-made contentType lambda of items(list): index -> null (no content type).
package app.keys;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ListKeyProvider implements Function1<Object, Object> {
    public final int kind;
    public final List list;

    public ListKeyProvider(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
