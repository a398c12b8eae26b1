package app.auth3;

import app.auth2.VaultState;
import app.auth2.VaultPhase;
import app.auth2.VaultManager;
import app.auth.AuthUtils;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.wrap.Closeables;
import kotlin.Unit;
import A1.UnlockAction;

/**
 * When the screen is shown locked, tries a biometric unlock once.
 */
public final class LockStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultState lockState;
    public final MutableState unlockedState;
    public final VaultManager serverClient;
    public final DeviceRemovalState navigator;
    public final UnlockAction unlockAction;

    public LockStateCheck(VaultState vaultState, MutableState menuState, VaultManager vaultManager, DeviceRemovalState deviceRemovalState, UnlockAction unlockAction2, Continuation continuation) {
        super(2, continuation);
        this.lockState = vaultState;
        this.unlockedState = menuState;
        this.serverClient = vaultManager;
        this.navigator = deviceRemovalState;
        this.unlockAction = unlockAction2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LockStateCheck(this.lockState, this.unlockedState, this.serverClient, this.navigator, this.unlockAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LockStateCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        // The biometric attempt happens only when the screen is not already unlocked and the vault
        // phase is Locked. Otherwise this run does nothing and nothing is retried.
        if (!((Boolean) this.unlockedState.getValue()).booleanValue() && this.lockState.phase == VaultPhase.Locked) {
            AuthUtils.tryBiometricUnlock(this.unlockAction, this.unlockedState, this.serverClient, this.lockState, this.navigator);
        }
        return Unit.INSTANCE;
    }
}
