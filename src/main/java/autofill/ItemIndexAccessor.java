/*
 * One-argument lambda over a captured list that, in every mode, converts the argument to an int,
 * calls List.get with it and returns null.
 */
package autofill;

import java.util.List;

// Reads the item at the given index; no value is derived from it.
public final class ItemIndexAccessor extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int mode;
    public final List items;

    public ItemIndexAccessor(int mode, List items) {
        super(1);
        this.mode = mode;
        this.items = items;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // The lookup's only effect is that a non-Number argument or an out-of-range index
                // throws.
                this.items.get(((Number) obj).intValue());
                return null;
            case 1:
                this.items.get(((Number) obj).intValue());
                return null;
            default:
                this.items.get(((Number) obj).intValue());
                return null;
        }
    }
}
