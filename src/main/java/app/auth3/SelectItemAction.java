package app.auth3;

import api.Event;
import app.auth2.ItemAction;

/**
 * Every variant wraps the held item's id in a new ItemAction and hands it to onSelect. item must
 * be non-null when the action runs.
 */
public final class SelectItemAction implements y2.a_2 {
    public final int variant;
    public final Event item;
    public final y2.c_2 onSelect;

    public SelectItemAction(y2.c_2 onSelect, Event event, int variant) {
        this.variant = variant;
        this.onSelect = onSelect;
        this.item = event;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                ItemAction itemAction = new ItemAction(this.item.source);
                this.onSelect.j(itemAction);
                return kotlin.Unit.INSTANCE;
            default:
                ItemAction itemAction2 = new ItemAction(this.item.source);
                this.onSelect.j(itemAction2);
                return kotlin.Unit.INSTANCE;
        }
    }
}
