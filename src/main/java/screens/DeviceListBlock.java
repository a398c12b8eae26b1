/*
 * Renders one card per device in the devices state. Each card is given the shared palette, host,
 * vault and reload counter for its logout control.
 */
package screens;

import androidx.compose.ui.platform.UiKit;
import api.Device;
import app.auth2.VaultManager;
import app.auth3.ScreenHost;
import app.auth3.ScreenScope;
import app.auth3.LogoutButton;
import app.auth3.Palette;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.IntState;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

/** The rows of the devices screen: name, kind and last use of each device, "Déconnecter" on the others. */
public final class DeviceListBlock implements Function3 {
    public final MutableState devices;
    public final SimpleDateFormat dates;
    public final Palette palette;
    public final ScreenScope strings;
    public final VaultManager vault;
    public final IntState reload;

    public DeviceListBlock(MutableState devices, SimpleDateFormat dates, Palette palette, ScreenScope strings, VaultManager vault, IntState reload) {
        this.devices = devices;
        this.dates = dates;
        this.palette = palette;
        this.strings = strings;
        this.vault = vault;
        this.reload = reload;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // The state must hold a List of Device objects. An empty list draws no cards.
        for (Object o : (List) devices.getValue()) {
            Device device = (Device) o;
            UiKit.card(null, null, (Runnable) () -> {
                // The current device gets a suffix so the user can tell it apart from the others.
                UiKit.text(device.current ? device.name + " (cet appareil)" : device.name, null, null, palette.texte);
                // A lastSeen of zero or less shows no date. Any other value is read as epoch
                // milliseconds and formatted with the dates pattern.
                String seen = device.lastSeen > 0 ? " · vu le " + dates.format(new Date(device.lastSeen)) : "";
                UiKit.text(device.kind + seen, null, null, palette.doux);
                // The logout control takes the host and the reload counter through casts, so
                // strings must also be a ScreenHost and reload a MutableIntState.
                new LogoutButton(device, palette, (ScreenHost) strings, vault, (MutableIntState) reload).invoke(composer, 0);
            });
        }
        return Unit.INSTANCE;
    }
}
