/*
 * A click callback that wraps the selected entry's id in a new ItemAction and passes it to
 * onSelect; both variants behave identically, and each click creates a fresh ItemAction.
 */
package app.auth3;

import api.VaultEntry;
import app.auth2.ItemAction;

public final class SelectItemAction implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final VaultEntry item;
    public final kotlin.jvm.functions.Function1 onSelect;

    public SelectItemAction(kotlin.jvm.functions.Function1 onSelect, VaultEntry event, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.item = event;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // item must be non-null, since its id is read on every call.
                ItemAction itemAction = new ItemAction(this.item.id);
                this.onSelect.invoke(itemAction);
                return kotlin.Unit.INSTANCE;
            default:
                ItemAction itemAction2 = new ItemAction(this.item.id);
                this.onSelect.invoke(itemAction2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
