/*
 * No-argument action that writes a fixed string into a Compose state when invoked. Every variant
 * ends with the same setValue.
 */
package app.auth3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetStateAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only the default branch differs: it reads VaultScreens.ITEM_TYPE_LABELS before writing.
     * Variants 0 and 1 write directly.
     */
    public final int variant;
    public final String target;
    public final androidx.compose.runtime.MutableState where;

    /**
     * target is written unchanged on every call, so repeated invocations write the same value.
     */
    public SetStateAction(String target, androidx.compose.runtime.MutableState where, int variant) {
        this.variant = variant;
        this.target = target;
        this.where = where;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                where.setValue(target);
                return Unit.INSTANCE;
            case 1:
                where.setValue(target);
                return Unit.INSTANCE;
            default:
                // Reading the field makes sure VaultScreens is initialised.
                Object labels = VaultScreens.ITEM_TYPE_LABELS;
                where.setValue(target);
                return Unit.INSTANCE;
        }
    }
}
