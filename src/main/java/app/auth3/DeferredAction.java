/*
 * Holds one of two click actions, chosen by the constructor. The host constructor sets kind 0, and
 * invoking it enqueues a DeviceRequestActions for the given device on the host. The activity
 * constructor sets kind 1, and invoking it copies the text to the clipboard with the vault's clear
 * delay and then sets the copied flag to true. owner, payload and flag are typed Object or
 * MutableState so both forms share the same fields, and invoke casts them back according to kind.
 */
package app.auth3;

import android.os.Handler;

import com.valdalia.safe.MainActivity;

import api.Device;
import app.auth2.ClipboardHelper;
import app.auth2.VaultManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final VaultManager vault;
    public final androidx.compose.runtime.MutableState flag;

    public DeferredAction(MainActivity activity, String text, VaultManager vault, androidx.compose.runtime.MutableState copied) {
        this.kind = 1;
        this.owner = activity;
        this.payload = text;
        this.vault = vault;
        this.flag = copied;
    }

    public DeferredAction(ScreenHost host, VaultManager vault, Device deviceEntry, androidx.compose.runtime.MutableIntState refresh) {
        this.kind = 0;
        this.owner = host;
        this.vault = vault;
        this.payload = deviceEntry;
        // The refresh counter is kept in flag and cast back to androidx.compose.runtime.MutableIntState when invoked.
        this.flag = refresh;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        androidx.compose.runtime.MutableState state = flag;
        Object target = owner;
        Object data = payload;
        // Each constructor sets kind together with matching field types, so the casts in each
        // branch line up with the constructor that was used.
        switch (kind) {
            case 0:
                {
                    // Queues the request on the host instead of running it here.
                    DeviceRequestActions request = new DeviceRequestActions(vault, (Device) data, (androidx.compose.runtime.MutableIntState) state, null, 0);
                    ((ScreenHost) target).enqueue(request);
                    return unit;
                }
            default:
                {
                    Handler handler = ClipboardHelper.mainHandler;
                    // The clear delay is read from the vault settings at click time, not at
                    // construction.
                    int clearDelay = vault.settings.clipboardDelay();
                    String text = (String) data;
                    ClipboardHelper.copyToClipboard((MainActivity) target, text, clearDelay, true);
                    // Set only after the copy call returns, so a copy that throws leaves the flag
                    // unchanged.
                    state.setValue(Boolean.TRUE);
                    return unit;
                }
        }
    }
}
