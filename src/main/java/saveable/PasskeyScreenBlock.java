/*
 * Keeps the arguments of one PasskeyScreen call so that Compose can run it again when its scope
 * recomposes.
 */
package saveable;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;
import security.AppHelpers;

/** Restart lambda: calls AppHelpers.PasskeyScreen again with the captured arguments. */
public final class PasskeyScreenBlock implements Function2<Object, Object, Object> {
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public PasskeyScreenBlock(ComposableLambda content, int changed, int kind) {
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // OR-ing bit 0 into the changed flags before updateChangedFlags marks the replayed call as
        // forced. The force argument and kind are not read.
        AppHelpers.PasskeyScreen(content, (ComposerImpl) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
