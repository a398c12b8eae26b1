/*
 * Recompose-scope callback that draws SafeUtils.ToggleSwitch again with the captured checked state
 * and change consumer, replaying the captured changed mask.
 */
package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ToggleSwitchRecomposer implements Function2 {

    public final boolean enabled;
    public final Function1 consumer;
    public final int changed;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        ((Integer) arg2).intValue();

        // The composer's own flag argument is read and discarded. The stored mask with bit 0 set
        // goes through updateChangedFlags instead, which forces the redraw.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        SafeUtils.ToggleSwitch(enabled, consumer, comp, flags);
        return Unit.INSTANCE;
    }

    public ToggleSwitchRecomposer(boolean enabled, Function1 consumer, int changed) {
        super();
        this.enabled = enabled;
        this.consumer = consumer;
        this.changed = changed;
    }
}
