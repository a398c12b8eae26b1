/*
 * Draws one folder name in the filter menu with start padding of 16 per depth level, so depth 0
 * gets none and depth 2 gets 32. The composer and changed arguments are not used, and the text
 * takes the palette's text colour.
 */
package app.auth3;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.UiKit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Text of one folder entry of the filter menu, indented by the folder's depth. */
public final class FolderFilterLambda implements Function2 {
    public final String label;
    public final Palette palette;
    public final int depth;

    public FolderFilterLambda(String label, Palette palette, int depth) {
        this.label = label;
        this.palette = palette;
        this.depth = depth;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        UiKit.text(label, PaddingKt.padding$default(Modifier.Companion, 16 * depth, 0, 0, 0, 14), null, palette.texte);
        return Unit.INSTANCE;
    }
}
