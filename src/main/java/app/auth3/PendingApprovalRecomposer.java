/*
 * Keeps the four content arguments and the caller's changed flags. On each invocation it hands
 * them, together with the supplied composer, back to AuthUtils.showPendingApproval.
 */
package app.auth3;

import app.auth.AuthUtils;

/** Recomposition lambda that re-invokes {@link AuthUtils#showPendingApproval} with its saved arguments. */
public final class PendingApprovalRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * Both branches of invoke make the same call, so kind does not change the result.
     */
    public final int kind;
    public final tuples.KeyValuePair title;
    public final kotlin.jvm.functions.Function1 body;
    public final kotlin.jvm.functions.Function1 footer;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * The changed flags of the original call, reused on every re-invocation.
     */
    public final int flags;

    public PendingApprovalRecomposer(tuples.KeyValuePair keyValuePair, kotlin.jvm.functions.Function1 body, kotlin.jvm.functions.Function1 function1Part,
                              kotlin.jvm.functions.Function0 action, int flags, int kind) {
        this.kind = kind;
        this.title = keyValuePair;
        this.body = body;
        this.footer = function1Part;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is OR-ed into the saved flags before updateChangedFlags, so flags 6 passes
                // 7. The second argument is read as an Integer but otherwise unused.
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AuthUtils.showPendingApproval(this.title, this.body, this.footer, this.action, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                AuthUtils.showPendingApproval(this.title, this.body, this.footer, this.action, composer, changed);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
