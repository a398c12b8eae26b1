/*
 * Trailing composable for the excluded-sites and excluded-fields rows: it emits the "Tout retirer"
 * text in the palette's lien color only when its list is non-empty. Kinds 0 and 1 run the same
 * code.
 */
package app.auth3;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.safe.support2.SafeUtils;

public final class RemoveAllButton implements Function2 {
    public final int kind;
    public final Object items;
    public final Palette palette;

    /**
     * items must be a Collection for the isEmpty check in invoke; whatever the list holds when the
     * row composes decides whether the text is shown.
     */
    public RemoveAllButton(List items, Palette palette, int kind) {
        this.kind = kind;
        this.items = items;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                    // Skips when the changed flags masked with 3 equal 2 and the composer allows
                    // skipping, e.g. changed 2 skips while changed 3 recomposes.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (!((Collection) items).isEmpty()) {
                        SafeUtils.text("Tout retirer", Typography.body, palette.lien, null, 0, null, null, null, composer, 6, 248);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else if (!((Collection) items).isEmpty()) {
                        SafeUtils.text("Tout retirer", Typography.body, palette.lien, null, 0, null, null, null, composer, 6, 248);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
