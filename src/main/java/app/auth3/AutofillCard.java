/*
 * Composes the body of the autofill settings card as three rows separated by dividers: the
 * autofill-service row, the "Jamais ici" row listing excluded sites and the "Champs exclus" row
 * counting excluded fields. Both lists are read from SettingsStore on every composition. Each
 * click handler is cached in the composer's slot table and rebuilt only when a captured instance
 * changes. Every handler receives the shared refresh counter. The two exclusion rows get a null
 * action when their list is empty, and their trailing "Tout retirer" text appears only for a
 * non-empty list.
 */
package app.auth3;

import java.util.List;

import com.valdalia.safe.MainActivity;

import app.auth2.LambdaDispatcher;
import app.auth2.VaultManager;
import autofill.ActionTask;
import settings.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.safe.support2.SafeUtils;
import androidx.compose.runtime.Composer;

public final class AutofillCard implements Function3 {
    public final boolean $enabled;
    public final MainActivity $context;
    public final SettingsStore $settings;
    public final ScreenHost $host;
    public final VaultManager $vault;
    /**
     * Counter shared with the click actions; it is handed to each remembered action rather than
     * read in this body.
     */
    public final androidx.compose.runtime.MutableIntState $refresh$delegate;
    public final Palette $palette;

    public AutofillCard(boolean enabled, MainActivity mainActivity, SettingsStore settingsStore, ScreenHost host, VaultManager vaultManager, androidx.compose.runtime.MutableIntState refresh, Palette palette) {
        this.$enabled = enabled;
        this.$context = mainActivity;
        this.$settings = settingsStore;
        this.$host = host;
        this.$vault = vaultManager;
        this.$refresh$delegate = refresh;
        this.$palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.layout.ColumnScopeInstance cardScope = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // Skips when changed masked with 0x11 equals 16 and the composer allows skipping: changed
        // 16 gives 16 and keeps the previous output, while changed 17 gives 17 and recomposes.
        if ((changed & 0x11) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean enabled = this.$enabled;
            String title = enabled ? "Vaultaire remplit les apps et les sites" : "Activer le remplissage";
            String subtitle = enabled ? "Service de saisie automatique d\u2019Android"
                    : "Choisir Vaultaire comme service de saisie automatique";
            // Each startReplaceGroup below is closed by end(false) before the next sibling group,
            // so the remembered slots stay at stable positions across recompositions.
            composer.startReplaceGroup(92286308);
            MainActivity mainActivity = this.$context;
            boolean contextChanged = composer.changedInstance(mainActivity);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            androidx.compose.runtime.MutableIntState refresh = this.$refresh$delegate;
            // The cached action is rebuilt when the activity instance differs from the one seen
            // last time, or when the slot is still empty on first composition.
            if (contextChanged || remembered == empty) {
                // Kind 0 asks the system to choose the autofill service, ignores any failure to
                // start that screen and then increments refresh.
                remembered = new AutofillSettingsAction(mainActivity, refresh, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.end(false);
            SafeUtils.SettingsRow(title, subtitle, clickAction, null, composer, 0, 8);
            SafeUtils.Divider(0, composer);
            SettingsStore settingsStore = this.$settings;
            List excludedSites = settingsStore.getExcludedSites();
            composer.startReplaceGroup(92296437);
            String sitesText;
            if (excludedSites.isEmpty()) {
                sitesText = "Aucun site ni app";
            } else {
                composer.startReplaceGroup(92298628);
                Object rememberedLabel = composer.rememberedValue();
                // Remembered without keys because it is built only from a constant, so one
                // instance serves every recomposition.
                if (rememberedLabel == empty) {
                    rememberedLabel = new LambdaDispatcher(8);
                    composer.updateRememberedValue(rememberedLabel);
                }
                // With limit -1 every site is joined, so the "..." marker never appears; take then
                // keeps the first 200 characters, so a 250-character join is cut to 200 and a
                // shorter one is kept whole.
                Function1 labelOf = (Function1) rememberedLabel;
                composer.end(false);
                // Sites are joined with ", " through labelOf, and the result is passed with 200 to
                // StringsKt.take.
                sitesText = kotlin.text.StringsKt.take(kotlin.collections.CollectionsKt.joinToString(excludedSites, ", ", "", "", -1, "...", labelOf), 200);
            }
            composer.end(false);
            composer.startReplaceGroup(92300879);
            Function0 removeSites;
            // An empty list yields a null action, so the row gets no click handler.
            if (excludedSites.isEmpty()) {
                removeSites = null;
            } else {
                composer.startReplaceGroup(92301870);
                ScreenHost host = this.$host;
                boolean hostChanged = composer.changedInstance(host);
                VaultManager vault = this.$vault;
                // This uses | rather than || so composer.h(vault) runs on every pass, even when
                // host already changed.
                boolean anyChanged = hostChanged | composer.changedInstance(vault);
                Object rememberedRemove = composer.rememberedValue();
                // Rebuilt when either the host or the vault instance changed, or on first
                // composition.
                if (anyChanged || rememberedRemove == empty) {
                    rememberedRemove = new ActionTask(host, vault, refresh, 4);
                    composer.updateRememberedValue(rememberedRemove);
                }
                removeSites = (Function0) rememberedRemove;
                composer.end(false);
            }
            composer.end(false);
            Palette palette = this.$palette;
            // The trailing content is a RemoveAllButton of kind 0 over the same list, wrapped by
            // rememberComposableLambda under a fixed key so the same lambda is reused across
            // recompositions.
            SafeUtils.SettingsRow("Jamais ici", sitesText, removeSites, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1354861366, new RemoveAllButton(excludedSites, palette, 0), composer), composer, 3078, 0);
            SafeUtils.Divider(0, composer);
            List excludedFields = settingsStore.getExcludedFields();
            // For three excluded fields the subtitle reads "3 champ(s)"; an empty list reads
            // "Aucun".
            String fieldsText = excludedFields.isEmpty() ? "Aucun" : excludedFields.size() + " champ(s)";
            composer.startReplaceGroup(92311402);
            Function0 removeFields;
            if (excludedFields.isEmpty()) {
                removeFields = null;
            } else {
                composer.startReplaceGroup(92312362);
                // Only the settings store instance keys this action.
                boolean settingsChanged = composer.changedInstance(settingsStore);
                Object rememberedRemove = composer.rememberedValue();
                if (settingsChanged || rememberedRemove == empty) {
                    rememberedRemove = new ToggleSettingAction(settingsStore, refresh, 4);
                    composer.updateRememberedValue(rememberedRemove);
                }
                removeFields = (Function0) rememberedRemove;
                composer.end(false);
            }
            composer.end(false);
            // Same pattern as the sites row, with kind 1 for the trailing button.
            SafeUtils.SettingsRow("Champs exclus", fieldsText, removeFields, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-1104760087, new RemoveAllButton(excludedFields, palette, 1), composer), composer, 3078, 0);
        }
        return Unit.INSTANCE;
    }
}
