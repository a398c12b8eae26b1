// Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: new ComposableLambdaImpl(key, block, tracked).
package androidx.compose.runtime.internal;

import androidx.compose.runtime.ComposerCore;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class ComposableLambdaImpl implements ComposableLambda {
    public final int key;
    public final boolean tracked;
    public Object block;

    public ComposableLambdaImpl(int key, Object block, boolean tracked) {
        this.key = key;
        this.block = block;
        this.tracked = tracked;
    }

    /**
     * Compose opens a restart group, tracks the read and adds same or different bits to changed;
     * this opens a replace group and passes changed as is.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        ComposerCore c = (ComposerCore) composer;
        c.startReplaceGroup(key);
        Object result = ((Function2) block).invoke(composer, changed);
        c.endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        ComposerCore c = (ComposerCore) composer;
        c.startReplaceGroup(key);
        Object result = ((Function3) block).invoke(p1, composer, changed);
        c.endReplaceGroup();
        return result;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        ComposerCore c = (ComposerCore) composer;
        c.startReplaceGroup(key);
        Object result = ((Function4) block).invoke(p1, p2, composer, changed);
        c.endReplaceGroup();
        return result;
    }

    /** rememberComposableLambda: the lambda remembered at this point, with its block updated. */
    public static ComposableLambdaImpl remember(int key, Object block, ComposerCore composer) {
        Object value = composer.rememberedValue();
        if (value == androidx.compose.runtime.ComposerImpl.EMPTY) {
            value = new ComposableLambdaImpl(key, block, true);
            composer.updateRememberedValue(value);
        }
        ComposableLambdaImpl lambda = (ComposableLambdaImpl) value;
        // Compose's update also invalidates readers when the block changes; this only assigns.
        lambda.block = block;
        return lambda;
    }
}
