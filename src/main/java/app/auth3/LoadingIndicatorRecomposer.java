package app.auth3;

import app.auth.AuthUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorRecomposer implements Function2 {
    public final int value;
    public final int changed;
    public final int defaults;

    public LoadingIndicatorRecomposer(int value, int changed, int defaults) {
        this.value = value;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a androidx.compose.runtime.ComposerImpl and the second an Integer, or the casts throw.
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
        ((Integer) obj2).intValue();
        // Sets bit 0 of changed before updateChangedFlags, so 6 becomes 7. value and defaults pass through
        // unchanged.
        AuthUtils.showLoadingIndicator(this.value, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
