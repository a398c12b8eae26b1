/*
 * Recomposition callback that runs SafeUtils.paddedLabel again for text, with the stored paddings
 * and style, using the composer it is given.
 */
package app.auth3;

import app.safe.support2.SafeUtils;

/**
 * Forwards to SafeUtils.paddedLabel. Only changed has its low bit forced on before updateChangedFlags, so 6
 * becomes 7; defaults is passed as given.
 */
public final class PaddedLabelRecomposer implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaults;
    public final float startPadding;
    public final int style;
    public final float topPadding;
    public final String text;

    /**
     * The constructor takes arguments in the same order as paddedLabel, except that paddedLabel
     * also takes the composer before the two masks.
     */
    public PaddedLabelRecomposer(String text, float startPadding, float topPadding, int style, int changed, int defaults) {
        this.text = text;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.style = style;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is only checked: a null throws NullPointerException and another
        // type throws ClassCastException.
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
        ((Integer) obj2).getClass();
        SafeUtils.paddedLabel(this.text, this.startPadding, this.topPadding, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
