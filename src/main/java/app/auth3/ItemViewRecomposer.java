/*
 * Recomposition callback that stores the arguments of a VaultScreens.itemView call and repeats it
 * with the composer it is given. The changed mask is the only value altered on the way. callback
 * is kept as a Function1 and only cast to ActionCallback at call time.
 */
package app.auth3;

import app.auth2.VaultState;

import com.valdalia.safe.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls VaultScreens.itemView with the stored arguments. Both variants make the identical call.
 */
public final class ItemViewRecomposer implements Function2 {
    /**
     * Only compared with 0 in invoke.
     */
    public final int variant;
    public final MainActivity activity;
    public final String itemId;
    public final VaultState vaultState;
    public final Function0 action;
    /**
     * Cast to app.auth2.ActionCallback when invoked, so a Function1 of another type fails at
     * recomposition, not at construction.
     */
    public final Function1 callback;
    public final int changed;

    /**
     * variant comes last in the parameter list but is assigned first; the order of the assignments
     * has no effect.
     */
    public ItemViewRecomposer(MainActivity mainActivity, String itemId, VaultState vaultState, Function0 clickAction, Function1 authExtra, int changed, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.itemId = itemId;
        this.vaultState = vaultState;
        this.action = clickAction;
        this.callback = authExtra;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of changed is set before updateChangedFlags. The composer cast and the Integer cast
                // throw on other types.
                VaultScreens.itemView(this.activity, this.itemId, this.vaultState, (kotlin.jvm.functions.Function0) this.action, (app.auth2.ActionCallback) this.callback, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // For example, changed 0 is passed as updateChangedFlags(1).
                VaultScreens.itemView(this.activity, this.itemId, this.vaultState, (kotlin.jvm.functions.Function0) this.action, (app.auth2.ActionCallback) this.callback, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
