/*
 * Provides two composable bodies, chosen by kind. Kind 0 draws the update card from an UpdateState
 * held in a MutableState: a version row plus a "Rechercher des mises à jour" row whose click runs
 * UpdateActions kind 0. Any other kind draws the list header showing the number of items in a
 * List. value must hold the type its kind expects, or invoke throws ClassCastException.
 */
package app.auth3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.safe.support2.SafeUtils;
import app.update.UpdateState;
import androidx.compose.runtime.Composer;

public final class VersionInfoLambda implements Function3 {
    public final int kind;
    public final Object value;

    public VersionInfoLambda(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScopeInstance cardScope = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Skips when changed masked with 0x11 equals 16 and the composer allows
                    // skipping.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.State updateState = (androidx.compose.runtime.MutableState) value;
                        // lastCheck is passed to Date as milliseconds since the epoch; 0 or less
                        // shows "jamais", and any larger value is formatted as day/month/year and
                        // 24-hour time in the French locale.
                        String lastCheck = ((UpdateState) updateState.getValue()).lastCheck > 0L
                                ? new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.FRANCE)
                                .format(new Date(((UpdateState) updateState.getValue()).lastCheck)) : "jamais";
                        String message = ((UpdateState) updateState.getValue()).message;
                        // An empty message shows the last-check line; any other message replaces
                        // it.
                        SafeUtils.SettingsRow("Version 0.1.1", message.length() == 0 ? "Derni\u00e8re v\u00e9rification : " + lastCheck : message, null,
                                null, composer, 0, 12);
                        SafeUtils.Divider(0, composer);
                        // While a check runs, the subtitle reads "Recherche…"; otherwise it shows
                        // the fixed notice text.
                        String subtitle = ((UpdateState) updateState.getValue()).checking ? "Recherche\u2026"
                                : "Avis sign\u00e9 sur vaultaire.example, jamais d\u2019installation sans votre accord.";
                        composer.startReplaceGroup(92389739);
                        Object remembered = composer.rememberedValue();
                        // Remembered once without keys, since UpdateActions(0) captures only its
                        // kind and finds the controller when clicked.
                        if (remembered == Composer.Companion.getEmpty()) {
                            remembered = new UpdateActions(0);
                            composer.updateRememberedValue(remembered);
                        }
                        Function0 checkAction = (Function0) remembered;
                        composer.end(false);
                        SafeUtils.SettingsRow("Rechercher des mises \u00e0 jour", subtitle, checkAction, null, composer, 390, 8);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.lazy.LazyItemScopeImpl lazyItemScope = (androidx.compose.foundation.lazy.LazyItemScopeImpl) obj;
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(lazyItemScope, "$this$item");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // For a list of 5 items the label reads "Tous les éléments · 5".
                        SafeUtils.UpperLabel("Tous les \u00e9l\u00e9ments \u00b7 " + ((List) value).size(), null, composer, 0);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
