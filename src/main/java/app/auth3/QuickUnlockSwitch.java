/*
 * Composable slot content that draws the quick-unlock switch. Its checked state is whether the
 * vault's key manager holds quick-unlock data. Its change handler is an AuthScreenLambda built
 * from the captured settings, counter, activity, vault, vault state and screen host. That handler
 * is remembered inside a replace group and rebuilt only when one of the compared instances
 * changes.
 */
package app.auth3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;

import com.valdalia.safe.MainActivity;

import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.safe.support2.SafeUtils;
import settings.SettingsStore;
import autofill.AuthScreenLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QuickUnlockSwitch implements Function2 {

    public final VaultManager vault;
    public final SettingsStore settings;
    public final MainActivity activity;
    public final ScreenHost host;
    public final VaultState vaultState;
    public final MutableIntState counter;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        int flags = ((Number) arg2).intValue();

        // With no changed input and a skipping composer, the previous output is kept unchanged.
        if ((flags & 3) == 2 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            VaultManager manager = this.vault;
            // The switch is on only when quick-unlock data is stored; this value is read afresh on
            // every pass that is not skipped.
            boolean available = manager.keyManager.hasQuickUnlockData();
            comp.startReplaceGroup(375402345);

            // The handler is rebuilt when any of five captured instances differs from the last
            // pass; the counter is not compared, so a new counter alone keeps the old handler.
            boolean changed = comp.changedInstance(manager);
            changed |= comp.changedInstance(settings);
            changed |= comp.changedInstance(activity);
            changed |= comp.changedInstance(host);
            changed |= comp.changedInstance(vaultState);

            Object value = comp.rememberedValue();
            if (changed || value == Composer.Companion.getEmpty()) {
                // The host is cast to ui.UiScope here, so a ScreenHost that is not also a UiScope
                // fails with a ClassCastException when the handler is first built.
                value = new AuthScreenLambda(settings, (androidx.compose.runtime.MutableIntState) counter, activity, vault, vaultState, (ui.UiScope) host);
                comp.updateRememberedValue(value);
            }
            comp.end(false);
            // The remembered handler receives the switch's new boolean when the user toggles it.
            SafeUtils.ToggleSwitch(available, (Function1) value, comp, 0);
        }
        return Unit.INSTANCE;
    }

    public QuickUnlockSwitch(SettingsStore settings, MutableIntState counter, MainActivity activity, VaultManager vault, VaultState vaultState, ScreenHost host) {
        super();
        this.vault = vault;
        this.settings = settings;
        this.activity = activity;
        this.host = host;
        this.vaultState = vaultState;
        this.counter = counter;
    }
}
