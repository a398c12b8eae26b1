/*
 * Replays one of two composables with the composer supplied at call time and the changed flags
 * captured at construction: kinds 0 and 1 both call AppHelpers.DeviceListScreen with a Function0,
 * and any other kind calls AppThemeKt.ThemedContent with a composable lambda.
 */
package app.auth3;

import security.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableRecomposer implements Function2 {
    public final int kind;
    public final Object target;
    /**
     * Changed flags from the original call, replayed on every invoke.
     */
    public final int changed;

    /**
     * target must match kind: ClickAction for 0 and 1, androidx.compose.runtime.internal.ComposableLambdaImpl otherwise. A
     * mismatch makes invoke throw ClassCastException.
     */
    public ComposableRecomposer(int changed, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int t = kind;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
        Integer integer = (Integer) obj2;
        switch (t) {
            case 0:
                {
                    // The unboxed value is discarded; the call only makes a null second argument
                    // throw NullPointerException.
                    integer.intValue();
                    // The low bit is forced on before updateChangedFlags; for example, changed 6 becomes 7.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppHelpers.DeviceListScreen((kotlin.jvm.functions.Function0) target, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    integer.intValue();
                    // Identical to kind 0.
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppHelpers.DeviceListScreen((kotlin.jvm.functions.Function0) target, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // getClass serves only as a null check on the second argument.
                    integer.getClass();
                    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    AppThemeKt.ThemedContent((androidx.compose.runtime.internal.ComposableLambdaImpl) target, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }
}
