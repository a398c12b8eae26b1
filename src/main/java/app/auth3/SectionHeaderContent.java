package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda: when its scope recomposes, it calls LabelWithIcon again with the arguments
 * captured at the first call.
 */
public final class SectionHeaderContent implements Function2 {

    public final String label;
    public final long duration;
    public final Modifier modifier;
    public final Function2 content;
    public final int bits;
    public final int bits2;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        ((Integer) arg2).getClass();

        // Setting bit 0 forces the call to run instead of skipping. The Integer argument is not
        // used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.bits | 1);
        Function2 comp$item0 = this.content;
        int mask = this.bits2;
        SafeUtils.LabelWithIcon(label, duration, modifier, comp$item0, comp, flags, mask);
        return Unit.INSTANCE;
    }

    public SectionHeaderContent(String label, long duration, Modifier modifier, Function2 content,
                                int bits, int bits2) {
        super();
        this.label = label;
        this.duration = duration;
        this.modifier = modifier;
        this.content = content;
        this.bits = bits;
        this.bits2 = bits2;
    }
}
