package app.auth3;

import app.auth.AuthUtils;
import app.auth2.VaultManager;
import functions.EffectBlock;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import runtime.MenuState;

import java.util.concurrent.CancellationException;

/** Effect of the devices screen: loads the account's devices off the main thread into the list state. */
public final class DeviceSyncEffect extends SuspendLambda implements EffectBlock {
    public final LocalizedStrings strings;
    public final VaultManager vaultManager;
    public final MenuState devices;
    public int label;

    public DeviceSyncEffect(LocalizedStrings strings, VaultManager vaultManager, MenuState devices, Continuation continuation) {
        super(2, continuation);
        this.strings = strings;
        this.vaultManager = vaultManager;
        this.devices = devices;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new DeviceSyncEffect(strings, vaultManager, devices, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((DeviceSyncEffect) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            if (label == 0) {
                ResultKt.throwOnFailure(result);
                label = 1;
                result = BuildersKt.withContext(Dispatchers.getIO(), new FetchDevicesCoroutine(vaultManager, null), this);
                if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return result;
                }
            } else {
                ResultKt.throwOnFailure(result);
            }
            devices.setValue(result);
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            strings.reportError(AuthUtils.userErrorMessage(e));
        }
        return Unit.INSTANCE;
    }
}
