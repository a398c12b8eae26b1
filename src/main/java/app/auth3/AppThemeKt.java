/*
 * Holds the app's colour palettes and font families as static constants, plus a composable that
 * chooses the dark or light palette from the night-mode bits of the current Configuration. That
 * composable provides the chosen palette to its content through localPalette. All of these objects
 * are created in the static initializer, so every ThemedContent call reuses the same instances.
 * whiteWithAlpha builds the translucent white tones used in the dark palette.
 */
package app.auth3;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

/**
 * Builds the two palettes, three font families and the typography's palette local once, when the class loads.
 */
public abstract class AppThemeKt {
    public static final Palette darkColors;
    public static final Palette lightColors;
    public static final androidx.compose.ui.text.font.FontListFontFamily textFont;
    public static final androidx.compose.ui.text.font.FontListFontFamily headingFont;
    public static final androidx.compose.ui.text.font.FontListFontFamily altFont;
    /**
     * Descendants of ThemedContent read the provided palette through this local. With no provider
     * above them, they get whatever the UpdateActions(1) default factory returns.
     */
    public static final androidx.compose.runtime.StaticProvidableCompositionLocal localPalette;

    static {
        // Assigned inside the darkColors argument list from i0.t_2.c, then reused as a plain value
        // for several slots in both palettes.
        long unspecified;
        // Palette arguments are positional, so darkColors and lightColors must list their slots in
        // the same order. The two differ in the leading boolean, which is true here and false in
        // lightColors.
        darkColors = new Palette(true, canvas.H_2.d(4293257195L), canvas.H_2.d(4289179586L), canvas.H_2.d(4279639094L), canvas.H_2.d(4279178280L),
                canvas.H_2.d(4279112486L), whiteWithAlpha(0.035F), whiteWithAlpha(0.07F), whiteWithAlpha(0.06F), whiteWithAlpha(0.04F), whiteWithAlpha(0.14F), whiteWithAlpha(0.1F),
                canvas.H_2.d(4286331629L), canvas.H_2.d(4287323382L), canvas.H_2.d(4291081725L), canvas.H_2.d(4289170426L),
                unspecified = i0.t_2.c, canvas.H_2.c(445340918), canvas.H_2.c(1202162682), canvas.H_2.c(1200315638), unspecified, whiteWithAlpha(0.05F),
                canvas.H_2.d(4284999929L), canvas.H_2.c(1495454702), canvas.H_2.c(436647636), canvas.H_2.d(4281652121L),
                canvas.H_2.d(4285458359L), canvas.H_2.d(4294472049L), canvas.H_2.d(4294688548L), canvas.H_2.d(4279639094L), unspecified);
        // unspecified is only assigned inside the darkColors call, so this statement must stay
        // after it for the variable to be definitely assigned.
        lightColors = new Palette(false, canvas.H_2.d(4278914842L), canvas.H_2.d(4283784046L), unspecified, canvas.H_2.d(4294374907L), unspecified, unspecified,
                canvas.H_2.d(4293190639L), canvas.H_2.d(4293716980L), unspecified, canvas.H_2.d(4292466662L), canvas.H_2.d(4292466662L),
                canvas.H_2.d(4285349856L), canvas.H_2.d(4285349856L), canvas.H_2.d(4284162486L), canvas.H_2.d(4285349856L), unspecified,
                canvas.H_2.c(258818016), canvas.H_2.c(1198342112), canvas.H_2.c(695025632), canvas.H_2.d(4278914842L),
                canvas.H_2.d(4293716980L), canvas.H_2.d(4279137424L), canvas.H_2.c(1494119568), canvas.H_2.c(336491664),
                canvas.H_2.d(4278483031L), canvas.H_2.d(4278483031L), canvas.H_2.d(4290321436L), canvas.H_2.d(4290007817L), unspecified,
                canvas.H_2.d(4278914842L));
        // The weights kept in locals here are reused below. headingFont and altFont therefore
        // only take weights that textFont also has.
        androidx.compose.ui.text.font.Font[] fonts = new androidx.compose.ui.text.font.Font[4];
        fonts[0] = b2.f_2.c(2131230722, androidx.compose.ui.text.font.FontWeight.Normal);
        androidx.compose.ui.text.font.FontWeight secondWeight = androidx.compose.ui.text.font.FontWeight.Medium;
        fonts[1] = b2.f_2.c(2131230721, secondWeight);
        androidx.compose.ui.text.font.FontWeight thirdWeight = androidx.compose.ui.text.font.FontWeight.SemiBold;
        fonts[2] = b2.f_2.c(2131230723, thirdWeight);
        androidx.compose.ui.text.font.FontWeight fourthWeight = androidx.compose.ui.text.font.FontWeight.Bold;
        fonts[3] = b2.f_2.c(2131230720, fourthWeight);
        // Wraps the four fonts, from Normal to Bold, in one family, keeping the array order.
        textFont = new androidx.compose.ui.text.font.FontListFontFamily(kotlin.collections.ArraysKt.toList(fonts));
        androidx.compose.ui.text.font.Font[] headingFonts = {b2.f_2.c(2131230726, thirdWeight), b2.f_2.c(2131230725, fourthWeight)};
        headingFont = new androidx.compose.ui.text.font.FontListFontFamily(kotlin.collections.ArraysKt.toList(headingFonts));
        androidx.compose.ui.text.font.Font[] altFonts = {b2.f_2.c(2131230724, secondWeight)};
        altFont = new androidx.compose.ui.text.font.FontListFontFamily(kotlin.collections.ArraysKt.toList(altFonts));
        // Default value factory for localPalette, used when a reader has no provider above it.
        UpdateActions defaultFactory = new UpdateActions(1);
        localPalette = new androidx.compose.runtime.StaticProvidableCompositionLocal(defaultFactory);
    }

    /**
     * Bits 1–2 of changed describe composableLambda. The body is skipped only when those bits mark
     * the lambda as unchanged and the composer allows skipping.
     */
    public static final void ThemedContent(androidx.compose.runtime.internal.ComposableLambdaImpl composableLambda, androidx.compose.runtime.ComposerImpl composer, int changed) {
        composer.startRestartGroup(-312077884);
        int dirty;
        // If bits 1–2 of changed are clear, they are filled with 4 or 2 from
        // composer.h(composableLambda). Otherwise changed is used as given.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(composableLambda) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when bits 0–1 of dirty equal 2 and the composer is skipping. For example,
        // dirty = 2 can skip, while dirty = 4 gives 0 here and always recomposes.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Night mode selects the dark palette.
            Palette palette = (((Configuration) composer.consume(AndroidCompositionLocals_androidKt.a)).uiMode & 48) == 32 ? darkColors : lightColors;
            // Shifting by 3 and masking with 112 moves bits 1–2 into bits 4–6, then 8 is added.
            // For example, dirty = 4 gives 32, and the value passed is 40.
            androidx.compose.runtime.CompositionLocalKt.CompositionLocalProvider(localPalette.provides(palette), composableLambda, composer, (dirty << 3) & 112 | 8);
        }
        // Runs on both paths. Any restart scope gets the caller's original changed, not dirty.
        androidx.compose.runtime.ScopeUpdateScope scopeUpdateEndRestartGroup = composer.endRestartGroup();
        // A null scope means there is no restart scope to update. Otherwise the scope receives a
        // ComposableRecomposer holding changed, 2 and the lambda, for later recomposition.
        if (scopeUpdateEndRestartGroup != null) {
            scopeUpdateEndRestartGroup.updateScope(new ComposableRecomposer(changed, 2, composableLambda));
        }
    }

    /**
     * Returns white with alpha f, each channel given as a float, in the colour space j0.d_2.c. For
     * example, 0.07F gives white at 7% opacity.
     */
    public static final long whiteWithAlpha(float f) {
        return canvas.H_2.b(1.0F, 1.0F, 1.0F, f, j0.d_2.c);
    }
}
