package app.auth3;

import api.Event;

/** Recomposition lambda that re-invokes a {@link VaultScreens} composable with its saved arguments. */
public final class DispatchAction implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object value;
    public final boolean flag;
    public final kotlin.Function callback;
    public final int mask;
    public final int index;

    public DispatchAction(Object json, boolean flag, kotlin.Function extra, int mask, int index, int kind) {
        this.kind = kind;
        this.value = json;
        this.flag = flag;
        this.callback = extra;
        this.mask = mask;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 and 1 run identical code, treating value as a String and callback as kotlin.jvm.functions.Function1. Any
        // other kind expects an Event and a kotlin.jvm.functions.Function0, so a mismatched kind fails with
        // ClassCastException.
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // The mask always goes in with its lowest bit set; for example, 6 becomes 7.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                String value = (String) this.value;
                kotlin.jvm.functions.Function1 onValue = (kotlin.jvm.functions.Function1) this.callback;
                int index = this.index;
                VaultScreens.totpCode(value, flag, onValue, composer, changed, index);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                String value = (String) this.value;
                kotlin.jvm.functions.Function1 onValue = (kotlin.jvm.functions.Function1) this.callback;
                int index = this.index;
                VaultScreens.totpCode(value, flag, onValue, composer, changed, index);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.callback;
                int index = this.index;
                VaultScreens.itemRow((Event) value, flag, action, composer, changed, index);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
