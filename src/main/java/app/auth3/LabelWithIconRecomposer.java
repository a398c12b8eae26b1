/*
 * Recompose-scope callback that draws SafeUtils.LabelWithIcon again with the label, color,
 * modifier and icon it captured. It replays the original changed and default masks so the
 * restarted call matches the first one.
 */
package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelWithIconRecomposer implements Function2 {

    public final String label;
    public final long color;
    public final Modifier modifier;
    public final Function2 icon;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        ((Integer) arg2).getClass();

        // The composer's integer argument is ignored. The stored changed mask, with bit 0 set, is
        // passed through updateChangedFlags instead, which forces this redraw to run.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function2 icon = this.icon;
        int defaults = this.defaults;
        SafeUtils.LabelWithIcon(label, color, modifier, icon, comp, flags, defaults);
        return Unit.INSTANCE;
    }

    public LabelWithIconRecomposer(String label, long color, Modifier modifier, Function2 icon,
                                   int changed, int defaults) {
        super();
        this.label = label;
        this.color = color;
        this.modifier = modifier;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }
}
