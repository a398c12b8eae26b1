package app.auth3;

import app.safe.support2.SafeUtils;

/**
 * Forwards to SafeUtils.paddedLabel. Only changed has its low bit forced on before updateChangedFlags, so 6
 * becomes 7; changedFlags is passed as given.
 */
public final class TextLabelWrapper implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int changedFlags;
    public final float startPadding;
    public final int style;
    public final float topPadding;
    public final String text;

    public TextLabelWrapper(String text, float startPadding, float topPadding, int style, int changed, int changedFlags) {
        this.text = text;
        this.startPadding = startPadding;
        this.topPadding = topPadding;
        this.style = style;
        this.changed = changed;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
        ((Integer) obj2).getClass();
        SafeUtils.paddedLabel(this.text, this.startPadding, this.topPadding, this.style, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
