// Stand-in for the compiler-made contentType lambda of items(list): index -> null (no content type).
package autofill;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ItemContentType implements Function1<Object, Object> {
    public final int kind;
    public final List list;

    public ItemContentType(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public Object invoke(Object index) {
        return null;
    }
}
