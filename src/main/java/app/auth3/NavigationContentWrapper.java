/*
 * Re-invokes one of two screen composables with arguments captured at construction, as the
 * Function2 that a recomposition scope calls with a composer and a flags integer. Variants 0 and 1
 * both call VaultScreens.mainTabs with payload cast to app.auth2.ActionCallback. Any other variant
 * calls routeScreen on the activity with payload cast to a SnapshotStateList. The integer argument
 * is not used as flags; the stored changed value is passed on instead.
 */
package app.auth3;

import app.auth2.VaultState;
import app.safe.support.AppHelpers;
import com.valdalia.safe.MainActivity;

/**
 * payload must be a kotlin.jvm.functions.Function1 for variants 0 and 1, and a androidx.compose.runtime.snapshots.SnapshotStateList otherwise. obj2 must be a non-null
 * Integer, because every branch dereferences it.
 */
public final class NavigationContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final MainActivity activity;
    public final int changed;
    public final Object payload;
    public final VaultState state;

    public NavigationContentWrapper(MainActivity mainActivity, VaultState vaultState, Object payload, int changed, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.state = vaultState;
        this.payload = payload;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MainActivity mainActivity = this.activity;
        Object argument = this.payload;
        VaultState vaultState = this.state;
        int changedFlags = this.changed;
        int currentVariant = this.variant;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
        Integer num = (Integer) obj2;
        switch (currentVariant) {
            // Cases 0 and 1 run the same code, so either value gives identical output.
            case 0:
                num.intValue();
                // Every branch sets the low bit of changedFlags before updateChangedFlags. For example, 0
                // becomes 1.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VaultScreens.mainTabs(mainActivity, vaultState, (app.auth2.ActionCallback) argument, composer, flags);
                return unit;
            case 1:
                num.intValue();
                int flags2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                VaultScreens.mainTabs(mainActivity, vaultState, (app.auth2.ActionCallback) argument, composer, flags2);
                return unit;
            default:
                num.getClass();
                int unusedFlag = MainActivity.initialFlag;
                int flags3 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // A payload of the wrong type fails this cast when invoke runs, not at
                // construction.
                mainActivity.routeScreen(vaultState, (androidx.compose.runtime.snapshots.SnapshotStateList) argument, composer, flags3);
                return unit;
        }
    }
}
