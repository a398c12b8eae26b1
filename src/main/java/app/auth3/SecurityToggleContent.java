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

/**
 * Switch content for security settings. Kind 0 protects the screen and expects a MainActivity in
 * extra. Any other kind handles server listening and expects a VaultManager in extra.
 */
public final class SecurityToggleContent implements Function2 {

    public final int kind;
    public final SettingsStore settings;
    public final MutableIntState preferences;
    public final Object extra;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        int flags = ((Number) arg2).intValue();

        switch (this.kind) {
            case 0:
                // For a two-argument lambda, bits 3 equal to 2 mean nothing changed, so the body
                // is skipped.
                if ((flags & 3) == 2 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    SettingsStore store1 = this.settings;
                    boolean protectScreen = store1.isScreenProtected();
                    comp.startReplaceGroup(375458131);

                    // The toggle action is rebuilt only when the store or extra instance changes.
                    // The preference tick is captured but does not trigger a rebuild.
                    boolean changed0 = comp.changedInstance(store1);
                    changed0 |= comp.changedInstance(extra);

                    Object value = comp.rememberedValue();
                    if (changed0 || value == Composer.Companion.getEmpty()) {
                        value = new CipherCallbackAction(settings, (MainActivity) extra, (androidx.compose.runtime.MutableIntState) preferences, 2);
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
                    SettingsStore store2 = this.settings;
                    boolean listening = store2.isListening();
                    comp.startReplaceGroup(375524538);

                    boolean changed1 = comp.changedInstance(store2);
                    changed1 |= comp.changedInstance(extra);

                    Object value = comp.rememberedValue();
                    if (changed1 || value == Composer.Companion.getEmpty()) {
                        // Variant 3 of CipherCallbackAction is the listening toggle; variant 2 above
                        // handles screen protection.
                        value = new CipherCallbackAction(settings, (VaultManager) extra, (androidx.compose.runtime.MutableIntState) preferences, 3);
                        comp.updateRememberedValue(value);
                    }
                    comp.end(false);
                    SafeUtils.ToggleSwitch(listening, (Function1) value, comp, 0);
                }
                return Unit.INSTANCE;
        }
    }

    public SecurityToggleContent(SettingsStore store0, Object extra2, MutableIntState preferences3, int kind) {
        super();
        this.kind = kind;
        this.settings = store0;
        this.preferences = preferences3;
        this.extra = extra2;
    }
}
