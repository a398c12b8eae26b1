package screens;

import androidx.compose.runtime.RecomposeScopeImplKt;
import functions.ClickAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.Composer;
import security.AppHelpers;

/** Restart lambda: calls AppHelpers.DeviceListScreen again with the captured arguments. */
public final class DeviceListRestart implements Function2<Object, Object, Object> {
    public final int changed;
    public final int kind;
    public final ClickAction pop;

    public DeviceListRestart(int changed, int kind, ClickAction pop) {
        this.changed = changed;
        this.kind = kind;
        this.pop = pop;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        AppHelpers.DeviceListScreen(pop, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
