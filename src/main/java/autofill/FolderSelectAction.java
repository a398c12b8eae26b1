package autofill;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Menu entry tap: kind 7 selects the folder id (null for all folders) and closes the menu. */
public final class FolderSelectAction implements Function0 {
    public final String id;
    public final MutableState selection;
    public final MutableState menu;
    public final int kind;

    public FolderSelectAction(String id, MutableState selection, MutableState menu, int kind) {
        this.id = id;
        this.selection = selection;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        selection.setValue(id);
        menu.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
