package app.auth3;

import app.auth2.VaultManager;
import app.safe.support.AppHelpers;
import settings.SettingsStore;
import com.valdalia.safe.MainActivity;

import javax.crypto.Cipher;

/**
 * Callback whose work depends on the kind.
 * <p>
 * 0 = launches {@code DeviceRequestActions} with the received cipher and a {@code androidx.compose.runtime.MutableState} state;
 * 1 = same thing, with a {@code androidx.compose.runtime.MutableIntState} state;
 * 2 = stores the "flagSecure" setting, re-applies it on the activity and increments a counter;
 * 3 = stores the "linkService" setting, republishes the session state and increments a counter.
 */
public final class CipherCallbackAction implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object host;
    public final Object target;
    public final androidx.compose.runtime.MutableState state;

    /**
     * Field types depend on the kind. Kinds 0 and 1 need a ScreenHost and a VaultManager,
     * kind 2 a SettingsStore and a MainActivity, and other kinds a SettingsStore and a
     * VaultManager.
     */
    public CipherCallbackAction(Object host, Object extra, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.host = host;
        this.target = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                Cipher cipher = (Cipher) value;
                DeviceRequestActions fill = new DeviceRequestActions((VaultManager) target, cipher,
                        state, null, 1);
                ((ScreenHost) host).launch(fill);
                return kotlin.Unit.INSTANCE;
            case 1:
                cipher = (Cipher) value;
                // Kind 1 casts the state to androidx.compose.runtime.MutableIntState and passes 3 as the last argument, where kind 0
                // passes 1.
                fill = new DeviceRequestActions((VaultManager) target, cipher,
                        (androidx.compose.runtime.MutableIntState) state, null, 3);
                ((ScreenHost) host).launch(fill);
                return kotlin.Unit.INSTANCE;
            case 2:
                Boolean enabled = (Boolean) value;
                // A null Boolean throws here, before the setting is written.
                enabled.booleanValue();
                ((SettingsStore) host).putBoolean(enabled, "flagSecure");
                ((MainActivity) target).applySecureFlag();
                androidx.compose.runtime.MutableIntState counter = (androidx.compose.runtime.MutableIntState) state;
                // The counter rises by one on every call, for example 3 becomes 4, even when the
                // setting did not change.
                AppHelpers.setIntState(counter, counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
            default:
                enabled = (Boolean) value;
                enabled.booleanValue();
                ((SettingsStore) host).putBoolean(enabled, "linkService");
                ((VaultManager) target).publishState();
                counter = (androidx.compose.runtime.MutableIntState) state;
                AppHelpers.setIntState(counter, counter.getIntValue() + 1);
                return kotlin.Unit.INSTANCE;
        }
    }
}
