/*
 * One-argument suspend lambda that deletes a device from the account. It clears the previous
 * "device" error, uses the current vault session or creates one for url, sends DELETE for the id
 * read from accountInfo, and then marks done. The body has no suspension point, so the request
 * runs in full on whichever thread resumes the coroutine.
 */
package app.auth3;

import api.VaultSession;
import app.auth.AuthUtils;
import app.auth2.VaultManager;
import app.safe.support2.SafeUtils;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Removes the device that accountInfo names ("id") from the account on the server at url
 * (DELETE /v1/devices/{id}). Success sets done; a failure is shown in errors under "device" and
 * runs onFailure.
 */
public final class RequestDeviceRemoval extends SuspendLambda implements Function1<Object, Object> {
    public final String url;
    public final Map accountInfo;
    public final Map errors;
    public final VaultManager vault;
    public final androidx.compose.runtime.MutableState done;
    public final Function0 onFailure;

    public RequestDeviceRemoval(String url, Map accountInfo, Map errors, VaultManager vault, androidx.compose.runtime.MutableState done, Function0 onFailure, Continuation continuation) {
        super(1, continuation);
        this.url = url;
        this.accountInfo = accountInfo;
        this.errors = errors;
        this.vault = vault;
        this.done = done;
        this.onFailure = onFailure;
    }

    @Override
    public Continuation create(Continuation completion) {
        return new RequestDeviceRemoval(url, accountInfo, errors, vault, done, onFailure, completion);
    }

    @Override
    public Object invoke(Object continuation) {
        return ((RequestDeviceRemoval) create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // Clearing first means a retry that succeeds leaves no stale message, and one that fails
        // replaces the message.
        errors.remove("device");
        try {
            // An existing session is used and url is then ignored; only when there is none is a
            // session created for url.
            VaultSession session = vault.session != null ? vault.session : vault.createSession(url);
            String id = SafeUtils.stringValue(accountInfo, "id");
            // For example, id "abc" gives the path "/v1/devices/abc". The returned map is
            // discarded; success only means nothing was thrown.
            session.apiClient.requestMap("DELETE", "/v1/devices/" + id, null, Boolean.TRUE);
            // done becomes true only after the DELETE returns without throwing.
            done.setValue(Boolean.TRUE);
        } catch (Exception e) {
            // Failures while creating the session or reading the id also land here.
            errors.put("device", AuthUtils.userErrorMessage(e));
            // onFailure runs after the message is stored, so it can already read it from errors.
            onFailure.invoke();
        }
        return Unit.INSTANCE;
    }
}
