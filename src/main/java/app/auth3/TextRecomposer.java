/*
 * Holds the arguments of one SafeUtils.text call so Compose can repeat that call when its scope
 * restarts. The constructor copies ten values into final fields; invoke takes the composer from
 * its first argument, sets bit 0 of the stored changed flags and forwards everything else in the
 * same order.
 */
package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import textfont.ColorSource;
import textstyle.IconSource;

/**
 * Restart lambda that calls SafeUtils.text again with every captured argument unchanged. defaults is
 * passed through as the defaults mask.
 */
public final class TextRecomposer implements Function2 {

    public final String title;
    public final TextStyle style;
    public final long color;
    public final Modifier modifier;
    public final int mask;
    public final IconSource extra;
    public final ColorSource supporting;
    public final Integer count;
    public final int changed;
    public final int defaults;

    /**
     * The parameter order follows SafeUtils.text except for the composer, which only arrives at
     * invoke time. Swapping two of the int parameters (mask, changed, defaults) still compiles but
     * silently changes the call.
     */
    public TextRecomposer(String title, TextStyle style, long color, Modifier modifier, int mask, IconSource extra, ColorSource supporting, Integer count, int changed, int defaults) {
        super();
        this.title = title;
        this.style = style;
        this.color = color;
        this.modifier = modifier;
        this.mask = mask;
        this.extra = extra;
        this.supporting = supporting;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // arg1 must be a ComposerImpl; any other composer type fails here with ClassCastException.
        ComposerImpl comp = (ComposerImpl) arg1;
        ((Integer) arg2).getClass();

        // Bit 0 forces the call to run on restart; the Integer argument is ignored.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Integer countValue = this.count;
        int defaults = this.defaults;
        SafeUtils.text(title, style, color, modifier, mask, extra, supporting, countValue, comp, flags, defaults);
        return Unit.INSTANCE;
    }
}
