/*
 * Draws one label as text in the large typography style and the palette's text colour, indented
 * from the start by an amount that depends on its depth. Recomposition is skipped when the caller
 * reports no change and the composer may skip.
 */
package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.foundation.layout.PaddingKt;
import app.safe.support2.SafeUtils;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabelTextContent implements Function2 {
    public final String label;
    public final Palette palette;
    public final int size;

    public LabelTextContent(String label, Palette palette, int size) {
        this.label = label;
        this.palette = palette;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            TextStyle paragraphStyle = Typography.large;
            long textColor = this.palette.texte;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            int size = this.size;
            // The start padding grows by 14 dp per level of size: size 0 gives no indent and size
            // 2 gives 28 dp, while top, end and bottom stay 0.
            Modifier indent = PaddingKt.padding(modifierCompanion, (float) (size * 14), 0.0f, 0.0f, 0.0f, 14);
            SafeUtils.text(this.label, paragraphStyle, textColor, indent, 0, null, null, null, composer, 0, 240);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
