package screens;

import androidx.compose.ui.platform.UiKit;
import api.Device;
import api.DeviceEntry;
import app.auth2.VaultManager;
import app.auth3.DeviceRemovalState;
import app.auth3.LocalizedStrings;
import app.auth3.LogoutButton;
import app.auth3.Palette;
import app.auth3.Typography;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.IntState;
import runtime.IntValueState;
import runtime.MenuState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/** Rows of the devices screen: name, kind and last activity of each device, with "Déconnecter" on the others. */
public final class DeviceListBlock implements Function2<Object, Object, Object> {
    public final MenuState devices;
    public final SimpleDateFormat dateFormat;
    public final Palette palette;
    public final LocalizedStrings strings;
    public final VaultManager vaultManager;
    public final IntState reload;

    public DeviceListBlock(MenuState devices, SimpleDateFormat dateFormat, Palette palette, LocalizedStrings strings,
            VaultManager vaultManager, IntState reload) {
        this.devices = devices;
        this.dateFormat = dateFormat;
        this.palette = palette;
        this.strings = strings;
        this.vaultManager = vaultManager;
        this.reload = reload;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        for (Object item : (List) devices.getValue()) {
            DeviceEntry device = (DeviceEntry) item;
            UiKit.card(null, null, (Runnable) () -> {
                UiKit.text(device.name.isEmpty() ? "Appareil sans nom" : device.name, null, Typography.body, palette.texte);
                String seen = device.lastSeen > 0 ? " \u00b7 vu le " + dateFormat.format(new Date(device.lastSeen)) : "";
                UiKit.text(device.kind + (device.current ? " \u00b7 cet appareil" : "") + seen, null, Typography.body, palette.doux);
                new LogoutButton((Device) (Object) device, palette, (DeviceRemovalState) (Object) strings, vaultManager,
                        (IntValueState) reload).invoke(composer, 0);
            });
        }
        return Unit.INSTANCE;
    }
}
