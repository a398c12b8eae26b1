/*
 * Draws a tappable "Déconnecter" text in the danger colour for one device row, and nothing at all
 * for the current device. The click handler is a DeferredAction built from the host, vault, device
 * and logoutState. It is kept in the composer's remembered slot and rebuilt only when one of those
 * inputs changes.
 */
package app.auth3;

import api.Device;
import app.auth2.VaultManager;
import androidx.compose.ui.Modifier;
import app.safe.support2.SafeUtils;
import app.text.bidi.TextStyleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.semantics.Role;
import shapes.CornerShapes;

/** A small danger-coloured "Déconnecter" link, shown for every device except the current one. */
public final class LogoutButton implements Function2 {
    public final ScreenHost host;
    public final Palette palette;
    public final Device device;

    /**
     * Not read here; it is handed unchanged to the DeferredAction.
     */
    public final MutableIntState logoutState;
    public final VaultManager vault;

    public LogoutButton(Device device, Palette palette, ScreenHost host, VaultManager vaultManager, MutableIntState logoutState) {
        this.device = device;
        this.palette = palette;
        this.host = host;
        this.vault = vaultManager;
        this.logoutState = logoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposerImpl composer = (ComposerImpl) obj;
        // When the composer reports that it may skip and the caller's change flags allow it, the
        // previous output is kept and nothing is redrawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        Device device = this.device;
        // For the current device the lambda emits no node, so that row shows no logout link.
        if (!device.current) {
            TextStyleSpec style = Typography.body;
            Palette palette = this.palette;
            Modifier.Companion modifierCompanion = Modifier.Companion;
            // The single radius of 8 sets both the rounded clip corners and the padding around the
            // text.
            float radius = 8;
            Modifier clipped = SafeUtils.clip(modifierCompanion, CornerShapes.create(radius));
            Role role = new Role(0);
            // startReplaceGroup and end(false) must stay paired around the remembered read and
            // write.
            composer.startReplaceGroup(-981355664);
            ScreenHost host = this.host;
            boolean hostChanged = composer.changed(host);
            VaultManager vault = this.vault;
            // The action is rebuilt when the host, the vault or the device instance
            // changes, or when nothing is remembered yet. Otherwise the same action remembered is
            // reused across recompositions.
            boolean anyChanged = hostChanged | composer.changed(vault) | composer.changedInstance(device);
            Object remembered = composer.rememberedValue();
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new DeferredAction(host, vault, device, (androidx.compose.runtime.MutableIntState) this.logoutState);
                composer.updateRememberedValue(remembered);
            }
            Function0 clickAction = (Function0) remembered;
            composer.end(false);
            // Clickable is applied to the clipped modifier and padding is added after it, so the
            // padded area lies inside the touch target and press feedback follows the rounded
            // clip.
            SafeUtils.text("Déconnecter", style, palette.danger, androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable$default(clipped, false, null, role, clickAction, 3), radius), 0, null, null, null, composer, 54, 240);
        }
        return Unit.INSTANCE;
    }
}
