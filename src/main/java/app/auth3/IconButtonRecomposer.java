package app.auth3;

import app.safe.support2.SafeUtils;

/**
 * The icon goes first to SafeUtils.iconButton. All other values are passed through in constructor
 * order.
 */
public final class IconButtonRecomposer implements kotlin.jvm.functions.Function2 {
    public final int changed;
    public final int defaults;
    public final long color;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onClick;
    public final o0.e_2 icon;
    public final String text;
    public final float size;

    public IconButtonRecomposer(o0.e_2 icon, String text, long color, float size, boolean enabled, kotlin.jvm.functions.Function0 clickAction, int changed, int defaults) {
        this.icon = icon;
        this.text = text;
        this.color = color;
        this.size = size;
        this.enabled = enabled;
        this.onClick = clickAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
        ((Integer) obj2).getClass();
        // Only changed gets its low bit forced on, so 24624 becomes 24625. defaults is passed
        // unchanged.
        SafeUtils.iconButton(this.icon, this.text, this.color, this.size, this.enabled, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
