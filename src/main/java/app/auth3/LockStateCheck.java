/*
 * Coroutine body that attempts a biometric unlock while the vault is locked and the unlocked flag
 * is still false. It keeps the vault state, the unlocked flag, the vault manager, the host and the
 * unlock action captured at launch, and hands all of them to AuthUtils.tryBiometricUnlock. There
 * is no suspension point, so the attempt starts directly within the coroutine.
 */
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

public final class LockStateCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VaultState lockState;
    public final MutableState unlockedState;
    public final VaultManager vault;
    public final ScreenHost host;
    public final UnlockAction unlockAction;

    public LockStateCheck(VaultState vaultState, MutableState unlockedState, VaultManager vaultManager, ScreenHost host, UnlockAction unlockAction, Continuation continuation) {
        super(2, continuation);
        this.lockState = vaultState;
        this.unlockedState = unlockedState;
        this.vault = vaultManager;
        this.host = host;
        this.unlockAction = unlockAction;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies all five captured values into a new instance, so each launch runs on its
        // own object.
        return new LockStateCheck(this.lockState, this.unlockedState, this.vault, this.host, this.unlockAction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LockStateCheck) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        // Both conditions must hold: if the unlocked flag is already true, or the phase is
        // anything other than Locked, the body returns Unit without trying.
        if (!((Boolean) this.unlockedState.getValue()).booleanValue() && this.lockState.phase == VaultPhase.Locked) {
            AuthUtils.tryBiometricUnlock(this.unlockAction, this.unlockedState, this.vault, this.lockState, this.host);
        }
        return Unit.INSTANCE;
    }
}
