// Stand-in for value-class equality, TextStyleKt.resolveDefaults and rememberSaveable (merged under one name the code uses).
package textutil;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;
import app.text.bidi.TextStyleSpec;
import kotlin.jvm.functions.Function0;

public final class TextHelpers {
    public static boolean same(int a, int b) {
        return a == b;
    }

    /** Unspecified colour and size become black and 14 sp. */
    public static TextStyleSpec resolveDefaults(Object style, Object direction) {
        TextStyle s = (TextStyle) style;
        return new TextStyleSpec(s.color == TextStyleSpec.UNSPECIFIED_COLOR ? canvas.H_2.d(0xff000000L) : s.color,
                s.fontSize == TextStyleSpec.UNSPECIFIED_UNIT ? 0x141600000L : s.fontSize, s.fontWeight, s.fontFamily,
                s.letterSpacing, s.textAlign, s.lineHeight, s.textDecoration);
    }

    /** rememberSaveable(inputs, saver, init): remembered while the inputs stay equal (nothing is saved across processes). */
    public static Object rememberSaveable(Object[] inputs, Object saver, Function0 init, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        c.startReplaceGroup(0x73617665);
        boolean invalid = false;
        for (Object input : inputs) {
            invalid |= c.changed(input);
        }
        Object value = c.rememberedValue();
        if (invalid || value == ComposerImpl.EMPTY) {
            value = init.invoke();
            c.updateRememberedValue(value);
        }
        c.endReplaceGroup();
        return value;
    }
}
