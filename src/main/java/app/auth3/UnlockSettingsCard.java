/*
 * Composable body of a settings card with four rows separated by dividers. The first row's
 * trailing content is a remembered QuickUnlockSwitch. The next three rows take their subtitles
 * from the SettingsStore, and a tap runs a ToggleSettingAction of kind 0, 1 or 2. Every row shares
 * the tick counter, and reading it inside invoke ties this card's recomposition to every bump.
 * cycle keeps one action per row in the composer's slot table and rebuilds it only when the
 * settings instance changes.
 */
package app.auth3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.valdalia.safe.MainActivity;

import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import settings.SettingsStore;

/**
 * Body of the "Déverrouillage" settings card: the quick-unlock switch, then the auto-lock delay,
 * the background lock mode and the timeout action, each cycled by a ToggleSettingAction.
 */
public final class UnlockSettingsCard implements Function3 {
    public final SettingsStore settings;
    public final MutableIntState tick;
    public final MainActivity activity;
    public final VaultManager vault;
    public final VaultState state;
    public final ScreenHost host;

    public UnlockSettingsCard(SettingsStore settings, MutableIntState tick, MainActivity activity, VaultManager vault,
            VaultState state, ScreenHost host) {
        this.settings = settings;
        this.tick = tick;
        this.activity = activity;
        this.vault = vault;
        this.state = state;
        this.host = host;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ComposerImpl comp = (ComposerImpl) arg2;
        int flags = ((Number) arg3).intValue();
        // Masking with 0x11 and getting 16 means bit 4 is set and bit 0 is clear. In that case, if
        // the composer allows skipping, the whole group is skipped. For example, flags 16 skips,
        // while 17 or 0 composes.
        if ((flags & 0x11) == 16 && comp.getSkipping()) {
            comp.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        MutableIntState counter = (MutableIntState) tick;
        // Read so that each ToggleSettingAction tap redraws the rows below.
        counter.getIntValue();
        SafeUtils.SettingsRow("Déverrouillage rapide", "Empreinte, visage ou code du téléphone au lieu de la phrase.",
                null, ComposableLambdaKt.rememberComposableLambda(-1402279133,
                        new QuickUnlockSwitch(settings, counter, activity, vault, state, host), comp),
                comp, 3126, 4);
        SafeUtils.Divider(0, comp);
        int minutes = settings.autoLockMinutes();
        // A value of 0 shows "Jamais"; 5 shows "Après 5 min sans activité".
        SafeUtils.SettingsRow("Verrouillage automatique",
                minutes == 0 ? "Jamais" : "Après " + minutes + " min sans activité",
                cycle(comp, 92402113, 0, counter), (ComposableLambda) null, comp, 6, 8);
        SafeUtils.Divider(0, comp);
        SafeUtils.SettingsRow("App en arrière-plan",
                settings.backgroundMode().equals("now") ? "Verrouiller tout de suite"
                        : "Verrouiller après le délai ci-dessus",
                cycle(comp, 92402114, 1, counter), (ComposableLambda) null, comp, 6, 8);
        SafeUtils.Divider(0, comp);
        // Any value other than "encrypt", including a missing key that reads as null, shows the
        // lock-only text.
        String action = SafeUtils.stringValue(settings.all(), "timeoutAction");
        SafeUtils.SettingsRow("À la fin du délai",
                "encrypt".equals(action)
                        ? "Verrouiller et effacer le déverrouillage rapide (phrase exigée)"
                        : "Verrouiller (le déverrouillage rapide reste possible)",
                cycle(comp, 92402115, 2, counter), (ComposableLambda) null, comp, 6, 8);
        return Unit.INSTANCE;
    }

    /** The remembered tap action of one cycling row. */
    private Function0 cycle(ComposerImpl comp, int key, int kind, MutableIntState counter) {
        // Each row passes its own key, so each remembered action lives in a separate replace
        // group.
        comp.startReplaceGroup(key);
        boolean changed = comp.changedInstance(settings);
        Object value = comp.rememberedValue();
        // The action is built on first composition, when the slot is Empty, or when the settings
        // instance changed. Otherwise the remembered one is reused with its original kind and
        // counter.
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new ToggleSettingAction(settings, counter, kind);
            comp.updateRememberedValue(value);
        }
        // Closes the replace group opened above; each startReplaceGroup must be paired with this
        // end.
        comp.end(false);
        return (Function0) value;
    }
}
