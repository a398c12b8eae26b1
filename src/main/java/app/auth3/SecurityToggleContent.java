/*
 * Draws one of two settings switches, chosen by kind. Kind 0 shows whether the screen is
 * protected. Any other kind shows whether the app keeps listening to the server. Both read their
 * state from the SettingsStore and give the switch a remembered CipherCallbackAction built from
 * the store, the extra object and the shared tick counter. The extra field must be a MainActivity
 * for kind 0 and a VaultManager otherwise; the wrong type fails with a ClassCastException when the
 * handler is first built.
 */
package app.auth3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;

import com.valdalia.safe.MainActivity;

import app.auth2.VaultManager;
import app.safe.support2.SafeUtils;
import settings.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SecurityToggleContent implements Function2 {

    public final int kind;
    public final SettingsStore settings;
    public final MutableIntState tick;
    public final Object extra;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        int flags = ((Number) arg2).intValue();

        switch (this.kind) {
            case 0:
                // No changed input and a skipping composer keep the earlier switch as drawn.
                if ((flags & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    SettingsStore store = this.settings;
                    // The checked state comes straight from the store on every pass that is not
                    // skipped.
                    boolean protectScreen = store.isScreenProtected();
                    comp.startReplaceGroup(375458131);

                    // The handler is rebuilt only when the store or the extra instance differs
                    // from the last pass, or the slot is still empty; tick is not compared.
                    boolean changed = comp.changedInstance(store);
                    changed |= comp.changedInstance(extra);

                    Object value = comp.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        value = new CipherCallbackAction(settings, (MainActivity) extra, (androidx.compose.runtime.MutableIntState) tick, 2);
                        comp.updateRememberedValue(value);
                    }
                    comp.end(false);
                    SafeUtils.ToggleSwitch(protectScreen, (Function1) value, comp, 0);
                }
                return Unit.INSTANCE;
            default:
                if ((flags & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    SettingsStore store = this.settings;
                    boolean listening = store.isListening();
                    // Each branch opens its own replace group with a different key, so a slot that
                    // changes kind does not reuse the other branch's remembered handler.
                    comp.startReplaceGroup(375524538);

                    // The comparison matches kind 0: a different store or VaultManager instance
                    // rebuilds the listening handler.
                    boolean changed = comp.changedInstance(store);
                    changed |= comp.changedInstance(extra);

                    Object value = comp.rememberedValue();
                    if (changed || value == Composer.Companion.getEmpty()) {
                        // Variant 3 of CipherCallbackAction is the listening toggle; variant 2 above
                        // handles screen protection.
                        value = new CipherCallbackAction(settings, (VaultManager) extra, (androidx.compose.runtime.MutableIntState) tick, 3);
                        comp.updateRememberedValue(value);
                    }
                    comp.end(false);
                    SafeUtils.ToggleSwitch(listening, (Function1) value, comp, 0);
                }
                return Unit.INSTANCE;
        }
    }

    public SecurityToggleContent(SettingsStore settings, Object extra, MutableIntState tick, int kind) {
        super();
        this.kind = kind;
        this.settings = settings;
        this.tick = tick;
        this.extra = extra;
    }
}
