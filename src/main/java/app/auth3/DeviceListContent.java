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

/**
 * Switch content whose checked state comes from key-manager availability. Toggling it runs an
 * AuthScreenLambda built from the captured screen objects.
 */
public final class DeviceListContent implements Function2 {

    public final VaultManager deviceState;
    public final SettingsStore settings;
    public final MainActivity activity;
    public final DeviceRemovalState removal;
    public final VaultState device;
    public final MutableIntState preferences;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp = (ComposerImpl) arg1;
        int flags = ((Number) arg2).intValue();

        // For a two-argument lambda, bits 3 equal to 2 mean unchanged, so the body can be skipped.
        if ((flags & 3) == 2 && comp.getSkipping()) {
            comp.skipToGroupEnd();
        } else {
            VaultManager manager1 = this.deviceState;
            // Read on every composition, so the switch shows availability as of the last
            // recomposition.
            boolean available = manager1.keyManager.hasQuickUnlockData();
            comp.startReplaceGroup(375402345);

            // A change in any of these five instances rebuilds the toggle callback; otherwise the
            // remembered one is reused.
            boolean changed0 = comp.changedInstance(manager1);
            changed0 |= comp.changedInstance(settings);
            changed0 |= comp.changedInstance(activity);
            changed0 |= comp.changedInstance(removal);
            changed0 |= comp.changedInstance(device);

            Object value = comp.rememberedValue();
            if (changed0 || value == Composer.Companion.getEmpty()) {
                value = new AuthScreenLambda(settings, (androidx.compose.runtime.MutableIntState) preferences, activity, deviceState, device, (ui.UiScope) removal);
                comp.updateRememberedValue(value);
            }
            comp.end(false);
            SafeUtils.ToggleSwitch(available, (Function1) value, comp, 0);
        }
        return Unit.INSTANCE;
    }

    public DeviceListContent(SettingsStore store1, MutableIntState preferences5, MainActivity activity2, VaultManager vaultManager3, VaultState voltState, DeviceRemovalState removal4) {
        super();
        this.deviceState = vaultManager3;
        this.settings = store1;
        this.activity = activity2;
        this.removal = removal4;
        this.device = voltState;
        this.preferences = preferences5;
    }
}
