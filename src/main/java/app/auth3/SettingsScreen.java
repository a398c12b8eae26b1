/*
 * Lays out the whole settings page as one column node. It creates or reuses the layout node and
 * sets its measure policy, composition locals, key hash and modifier. It then emits a title, seven
 * labelled cards, the host's error and a bottom spacer, and closes the node. Each card is a
 * remembered composable lambda that receives only the shared objects it needs. The vault, host,
 * settings store, activity and the pendingState counter are passed to several cards, while
 * deviceApprover, enabled and dialogState each go to a single card.
 */
package app.auth3;

import app.auth.AuthUtils;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import app.safe.support2.SafeUtils;
import app.text.bidi.TextStyleSpec;
import app.wrap.Closeables;
import kotlin.Unit;
import behaviors.RootScope;
import com.valdalia.safe.MainActivity;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import layout.Spacers;
import node.NodeFactory;
import node.UiNode;
import node.UiNodeOps;
import settings.SettingsStore;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import kotlin.jvm.internal.Intrinsics;

/** Settings screen content: a title followed by labelled cards for each settings section. */
public final class SettingsScreen implements Function2 {
    public final ScreenHost host;
    public final VaultManager vault;
    public final VaultState vaultState;
    /**
     * Passed only to the account card.
     */
    public final Function1 deviceApprover;
    public final MutableState dialogState;

    public final MainActivity activity;

    public final SettingsStore settingsStore;
    /**
     * Shared by the unlock, security, autofill, live-link and about cards, so any of them can
     * change a value the others read.
     */
    public final MutableIntState pendingState;
    public final Palette palette;

    /**
     * Read only by the autofill card.
     */
    public final boolean enabled;

    public SettingsScreen(Palette palette, ScreenHost host, VaultState vaultState, Function1 authExtra, VaultManager vaultManager, SettingsStore settingsStore, MainActivity mainActivity, MutableIntState pendingState, boolean autofillEnabled, MutableState dialogState) {
        this.palette = palette;
        this.host = host;
        this.vaultState = vaultState;
        this.deviceApprover = authExtra;
        this.vault = vaultManager;
        this.settingsStore = settingsStore;
        this.activity = mainActivity;
        this.pendingState = pendingState;
        this.enabled = autofillEnabled;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // If the composer may skip and the change flags allow it, the page keeps its previous
        // output and none of the cards is recomposed from here.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Modifier.Companion modifierCompanion = Modifier.Companion;
        // The remembered scope is applied on top of the fill-max-size modifier before the column
        // modifier is materialised.
        RootScope authenticatedScope = Closeables.rememberScope(composer);
        Modifier modifier = Closeables.applyScope(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, authenticatedScope);
        // Top arrangement and start alignment make the sections stack downward in call order,
        // aligned to the start edge.
        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
        int composerCompositeKeyHash = composer.compoundKeyHash;
        CompositionLocalMap applier = composer.getCurrentCompositionLocalMap();
        Modifier composedModifier = ComposedModifierKt.materializeModifier(composer, modifier);
        UiNode.COMPANION.getClass();
        NodeFactory factory = UiNodeOps.factory;
        // startNode opens the node that end(true) closes at the bottom. On first composition a new
        // node is created from the factory; later passes reuse the existing one.
        composer.startNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        // The measure policy, locals and modifier are set through Updater, so each setter runs
        // only when the node is new or its value has changed.
        androidx.compose.runtime.Updater.set(composer, columnPolicy, UiNodeOps.setMeasurePolicy);
        androidx.compose.runtime.Updater.set(composer, applier, UiNodeOps.setLocals);
        Function2 setCompositeKeyHash = UiNodeOps.setKeyHash;
        // The key hash is written only when the node is new or the remembered value differs from
        // the current compound key; otherwise that step is skipped.
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), composerCompositeKeyHash)) {
            generators.a_2.g(composerCompositeKeyHash, composer, composerCompositeKeyHash, setCompositeKeyHash);
        }
        androidx.compose.runtime.Updater.set(composer, composedModifier, UiNodeOps.setModifier);
        TextStyleSpec headingTypography = Typography.heading;
        Palette palette = this.palette;
        // The title uses the heading style and palette.titre, with 20 and 24 as its first two
        // padding values.
        SafeUtils.text("Réglages", headingTypography, palette.titre, androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, 20, 24, 0.0F, 0.0F, 12), 0, null, null, null, composer, 3078, 240);
        SafeUtils.UpperLabel("Compte", null, composer, 6);
        // Shared as the first padding argument of every card, so all cards line up with the same
        // inset.
        float padding = 16;
        Modifier accountCardModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2);
        VaultManager vault = this.vault;
        VaultState state = this.vaultState;
        Function1 authExtra = this.deviceApprover;
        ScreenHost host = this.host;
        // Each section's lambda is remembered under its own fixed integer key. The account card
        // receives the vault state, the approver, the host and the vault.
        SafeUtils.ContentBox(accountCardModifier, ComposableLambdaKt.rememberComposableLambda(1597950708, new SettingsSectionContent(state, authExtra, host, vault, 0), composer), composer, 54);
        SafeUtils.UpperLabel("Déverrouillage", null, composer, 6);
        Modifier unlockCardModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2);
        SettingsStore settingsStore = this.settingsStore;
        MainActivity mainActivity = this.activity;
        MutableIntState pendingState = this.pendingState;
        // The unlock card gets the settings store, pendingState, activity, vault, vault state and
        // host.
        SafeUtils.ContentBox(unlockCardModifier, ComposableLambdaKt.rememberComposableLambda(214176349, new UnlockSettingsCard(settingsStore, pendingState, mainActivity, vault, state, host), composer), composer, 54);
        SafeUtils.UpperLabel("Sécurité", null, composer, 6);
        SafeUtils.ContentBox(androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2), ComposableLambdaKt.rememberComposableLambda(-22441476, new ClipboardCardContent(settingsStore, mainActivity, pendingState, 0), composer), composer, 54);
        SafeUtils.UpperLabel("Remplissage automatique", null, composer, 6);
        Modifier autofillCardModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2);
        boolean autofillEnabled = this.enabled;
        SafeUtils.ContentBox(autofillCardModifier, ComposableLambdaKt.rememberComposableLambda(-259059301, new AutofillCard(autofillEnabled, mainActivity, settingsStore, host, vault, (androidx.compose.runtime.MutableIntState) pendingState, palette), composer), composer, 54);
        SafeUtils.UpperLabel("Liaison en direct", null, composer, 6);
        // This SettingsSectionContent takes the settings store, activity, vault and pendingState,
        // a different constructor from the account card's.
        SafeUtils.ContentBox(androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2), ComposableLambdaKt.rememberComposableLambda(-495677126, new SettingsSectionContent(settingsStore, mainActivity, vault, pendingState), composer), composer, 54);
        SafeUtils.UpperLabel("Mises à jour", null, composer, 6);
        Modifier updatesCardModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2);
        MutableState dialogState = this.dialogState;
        // The updates card receives only dialogState.
        SafeUtils.ContentBox(updatesCardModifier, ComposableLambdaKt.rememberComposableLambda(-732294951, new VersionInfoLambda(0, dialogState), composer), composer, 54);
        SafeUtils.UpperLabel("À propos", null, composer, 6);
        SafeUtils.ContentBox(androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0, 2), ComposableLambdaKt.rememberComposableLambda(-968912776, new ReportCards(mainActivity, 0, pendingState), composer), composer, 54);
        // Placed after every card, so the host's error renders below the last section.
        AuthUtils.showErrorMessage(host, composer, 0);
        // Leaves 32 units of empty space after the error message.
        Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifierCompanion, 32));
        // Closes the node opened by startNode. It must come after every child so that all of them
        // belong to the column.
        composer.end(true);
        return Unit.INSTANCE;
    }
}
