/*
 * Restart lambda for two VaultScreens composables. Kinds 0 and 1 call totpCode with a String value
 * and a Function1; any other kind calls itemRow with a VaultEntry and a Function0. The constructor
 * stores kind to pick the branch. invoke casts the composer, sets bit 0 of the saved mask and
 * passes value, flag, callback and defaults on unchanged.
 */
package app.auth3;

import api.VaultEntry;

/** Recomposition lambda that re-invokes a {@link VaultScreens} composable with its saved arguments. */
public final class VaultScreensRecomposer implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final kotlin.Function callback;
    public final int mask;
    public final int defaults;

    /**
     * kind is the last constructor parameter but the first field assigned. Because value and
     * callback are untyped here, their types are only checked when invoke casts them.
     */
    public VaultScreensRecomposer(Object value, boolean flag, kotlin.Function callback, int mask, int defaults, int kind) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
        this.mask = mask;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code, treating value as a String and callback as kotlin.jvm.functions.Function1. Any
        // other kind expects a VaultEntry and a kotlin.jvm.functions.Function0, so a mismatched kind fails with
        // ClassCastException.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // The mask always goes in with its lowest bit set; for example, 6 becomes 7.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                // A null value passes the String cast and reaches totpCode as null.
                String value = (String) this.value;
                kotlin.jvm.functions.Function1 onValue = (kotlin.jvm.functions.Function1) this.callback;
                int defaults = this.defaults;
                VaultScreens.totpCode(value, flag, onValue, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                String value = (String) this.value;
                kotlin.jvm.functions.Function1 onValue = (kotlin.jvm.functions.Function1) this.callback;
                int defaults = this.defaults;
                VaultScreens.totpCode(value, flag, onValue, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            }
            // Here value is cast at the call itself; a null value passes that cast and reaches
            // itemRow as null.
            default: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                // The Function0 cast fails with ClassCastException if this instance was built with
                // a Function1 but an unexpected kind.
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.callback;
                int defaults = this.defaults;
                VaultScreens.itemRow((VaultEntry) value, flag, action, composer, changed, defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
