/*
 * Checks an email and passphrase against the current session as the first login step. It fetches
 * the KDF parameters and salt for the email, derives the key locally and logs in with it. It then
 * either finishes or moves the screen to a second-factor step, copying the challenge details into
 * Compose states. The derived key is wiped whatever happens, and the body has no suspension point,
 * so invoke runs it through at once.
 */
package app.auth3;

import app.auth2.VaultManager;
import api.UnlockDone;
import api.SecondFactorChallenge;
import api.KdfParams;
import api.KeyDerivation;
import api.VaultSession;
import tuples.KeyValuePair;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.wrap.Closeables;
import kotlin.collections.ArraysKt;
import T1.UnlockResult;
import kotlin.NoWhenBranchMatchedException;

public final class VerifyPhraseCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final VaultManager vault;
    public final MutableState emailState;
    public final MutableState phraseState;
    public final MutableState methodsState;
    public final MutableState setupState;
    public final MutableState webauthnState;
    public final MutableState rememberState;
    public final MutableState stepState;

    public VerifyPhraseCoroutine(VaultManager vaultManager, MutableState emailState, MutableState phraseState, MutableState methodsState, MutableState setupState, MutableState webauthnState, MutableState rememberState, MutableState stepState, Continuation continuation) {
        super(1, continuation);
        this.vault = vaultManager;
        this.emailState = emailState;
        this.phraseState = phraseState;
        this.methodsState = methodsState;
        this.setupState = setupState;
        this.webauthnState = webauthnState;
        this.rememberState = rememberState;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke(Object obj) {
        VerifyPhraseCoroutine verifyPhraseCoroutine = new VerifyPhraseCoroutine(this.vault, this.emailState, this.phraseState, this.methodsState, this.setupState, this.webauthnState, this.rememberState, this.stepState, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        verifyPhraseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        VaultManager vaultManager = this.vault;
        String email = (String) this.emailState.getValue();
        String phrase = (String) this.phraseState.getValue();
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(phrase, "phrase");
        VaultSession vaultSession = vaultManager.session;
        // A missing session fails before any request, with a message meant for the user.
        if (vaultSession == null) {
            throw new IllegalStateException("Serveur non choisi.");
        }
        KeyValuePair startLogin = vaultSession.startLogin(email);
        KdfParams kdfParams = (KdfParams) startLogin.first;
        byte[] salt = (byte[]) startLogin.second;
        // The key is derived from the phrase with the salt and parameters returned by startLogin;
        // login receives the derived key, not the phrase.
        byte[] key = KeyDerivation.INSTANCE.deriveKey(phrase, salt, kdfParams);
        UnlockResult login;
        try {
            // false is passed as login's second argument. Any exception from login skips the state
            // updates below, but the key is still zeroed.
            login = vaultSession.login(key, false);
            if (login instanceof UnlockDone) {
                // The phrase flag is set only for a UnlockDone result, while the key is still
                // live.
                vaultManager.setPhraseEntered(true);
            }
        } finally {
            ArraysKt.fill(key, (byte) 0, 0, key.length);
        }
        // Full success only clears the phrase. A challenge stores its methods, setup and webauthn
        // data, sets remember to true, clears the phrase and switches the step to "second".
        if (login instanceof UnlockDone) {
            this.phraseState.setValue("");
        } else if (login instanceof SecondFactorChallenge) {
            this.methodsState.setValue(((SecondFactorChallenge) login).methods);
            this.setupState.setValue(((SecondFactorChallenge) login).setup);
            this.webauthnState.setValue(((SecondFactorChallenge) login).webauthn);
            this.rememberState.setValue(Boolean.TRUE);
            this.phraseState.setValue("");
            this.stepState.setValue("second");
        } else {
            // Any other result type is raised as NoWhenBranchMatchedException, after the key has
            // already been wiped.
            throw new NoWhenBranchMatchedException();
        }
        return Unit.INSTANCE;
    }
}
