/*
 * Loads the device list on the IO dispatcher through FetchDevicesCoroutine and writes it into the
 * devices state. Any failure other than cancellation goes to the screen scope's error report and
 * leaves devices as it was. The state machine has two labels. Label 0 starts the fetch. A
 * resumption at label 1 takes the fetched list straight from result.
 */
package app.auth3;

import app.auth.AuthUtils;
import app.auth2.VaultManager;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import androidx.compose.runtime.MutableState;

/** The devices screen's effect: loads the devices (FetchDevicesCoroutine) off the main thread into devices. */
public final class DeviceSyncEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ScreenScope scope;
    public final VaultManager vault;
    public final MutableState devices;
    private int label;

    public DeviceSyncEffect(ScreenScope scope, VaultManager vault, MutableState devices, Continuation continuation) {
        super(2, continuation);
        this.scope = scope;
        this.vault = vault;
        this.devices = devices;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each launch gets a fresh instance, so label starts at 0 for every run.
        return new DeviceSyncEffect(scope, vault, devices, completion);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((DeviceSyncEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        Object list = result;
        try {
            // On resumption, result holds either the fetched list or a failure, and a failure is
            // rethrown here so the catch below reports it.
            ResultKt.throwOnFailure(result);
            if (label == 0) {
                label = 1;
                // Setting label to 1 before the call means a later resumption skips this block and
                // uses result as the list.
                list = BuildersKt.withContext(Dispatchers.getIO(), (Function2) new FetchDevicesCoroutine(vault, null), this);
                if (list == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return list;
                }
            }
        } catch (CancellationException e) {
            // Cancellation is rethrown, so a cancelled load neither reports an error nor touches
            // devices.
            throw e;
        } catch (Exception e) {
            scope.reportError(AuthUtils.userErrorMessage(e));
            return Unit.INSTANCE;
        }
        // Reached either when withContext returned without suspending or when the coroutine
        // resumes with the list.
        devices.setValue(list);
        return Unit.INSTANCE;
    }
}
