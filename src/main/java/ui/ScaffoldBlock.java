/*
 * Captures the modifier, content and changed flags of one ScaffoldContent call so that Compose can
 * replay it on recomposition with the composer it supplies.
 */
package ui;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposerImpl;
import security.AppHelpers;

/** Restart lambda: calls AppHelpers.ScaffoldContent again with the captured arguments. */
public final class ScaffoldBlock implements Function2<Object, Object, Object> {
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;
    public final int kind;

    public ScaffoldBlock(Modifier modifier, ComposableLambda content, int changed, int kind) {
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // Setting bit 0 of changed forces the replay to run even when the captured arguments have
        // not changed. The force argument and kind are ignored.
        AppHelpers.ScaffoldContent(modifier, content, (ComposerImpl) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
