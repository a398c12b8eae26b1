/*
 * Runs as a coroutine body with no suspension points: it reads the vault manager's current
 * session, looks up the item and returns the parsed OTP configuration. A missing session, a
 * missing item or no string under "totp" yields null. So does any Exception thrown inside the
 * lookup, the parser's included, so the caller gets either a result or null.
 */
package app.auth3;

import com.valdalia.safe.SafeApp;
import api.VaultSession;
import app.auth.AuthUtils;
import app.safe.support2.SafeUtils;
import kotlinx.coroutines.CoroutineScope;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.wrap.Closeables;
import kotlin.Unit;
import core.AppContainer;

/**
 * Reads the "totp" value of the item named by itemId from the current session and parses it as
 * an OTP URI.
 */
public final class FetchTotpConfig extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String itemId;

    public FetchTotpConfig(String itemId, Continuation continuation) {
        super(2, continuation);
        this.itemId = itemId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FetchTotpConfig(this.itemId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the body runs with its own
        // continuation.
        return ((FetchTotpConfig) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        try {
            SafeApp app = SafeApp.instance;
            VaultSession vaultSession = AppContainer.instance().getVaultManager().session;
            Map item = vaultSession != null ? vaultSession.getItem(this.itemId) : null;
            String totp = item != null ? SafeUtils.stringValue(item, "totp") : null;
            if (totp != null) {
                return AuthUtils.parseOtpUri(totp);
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
