package app.auth3;

import app.auth2.VaultManager;
import api.FontHolder;
import api.FolderData;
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
import n2.ByteArrayUtils;
import T1.UnlockResult;
import A1.UnknownEnumException;

/**
 * Signs in with email and phrase. It either finishes, or moves to the "second" step when the
 * server asks for one.
 */
public final class VerifyPhraseCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final VaultManager serverClient;
    public final MutableState emailState;
    public final MutableState phraseState;
    public final MutableState identifierState;
    public final MutableState saltState;
    public final MutableState nonceState;
    public final MutableState rememberState;
    public final MutableState stepState;

    public VerifyPhraseCoroutine(VaultManager vaultManager, MutableState menuState, MutableState menuState2, MutableState menuState3, MutableState menuState4, MutableState menuState5, MutableState menuState6, MutableState menuState7, Continuation continuation) {
        super(1, continuation);
        this.serverClient = vaultManager;
        this.emailState = menuState;
        this.phraseState = menuState2;
        this.identifierState = menuState3;
        this.saltState = menuState4;
        this.nonceState = menuState5;
        this.rememberState = menuState6;
        this.stepState = menuState7;
    }

    @Override
    public final Object invoke(Object obj) {
        VerifyPhraseCoroutine verifyPhraseCoroutine = new VerifyPhraseCoroutine(this.serverClient, this.emailState, this.phraseState, this.identifierState, this.saltState, this.nonceState, this.rememberState, this.stepState, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        verifyPhraseCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Closeables.throwOnFailure(obj);
        VaultManager vaultManager = this.serverClient;
        String str = (String) this.emailState.getValue();
        String str2 = (String) this.phraseState.getValue();
        Intrinsics.checkNotNullParameter(str, "email");
        Intrinsics.checkNotNullParameter(str2, "phrase");
        VaultSession vaultSession = vaultManager.session;
        // A server session must already exist. Without one, this step throws before any network
        // call.
        if (vaultSession == null) {
            throw new IllegalStateException("Serveur non choisi.");
        }
        // startLogin yields the KDF parameters and the salt used to derive the key from the
        // phrase.
        KeyValuePair startLogin = vaultSession.startLogin(str);
        KdfParams kdfParams = (KdfParams) startLogin.first;
        byte[] bArr = (byte[]) startLogin.second;
        byte[] deriveKey = KeyDerivation.INSTANCE.deriveKey(str2, bArr, kdfParams);
        UnlockResult login;
        // The derived key is wiped in finally, so it is cleared even when login throws.
        try {
            login = vaultSession.login(deriveKey, false);
            if (login instanceof FontHolder) {
                // The phrase flag is set only for a FontHolder result, while the key is still
                // live.
                vaultManager.setPhraseEntered(true);
            }
        } finally {
            ByteArrayUtils.wipe(deriveKey);
        }
        if (login instanceof FontHolder) {
            this.phraseState.setValue("");
        } else if (login instanceof FolderData) {
            this.identifierState.setValue(((FolderData) login).folders);
            this.saltState.setValue(((FolderData) login).parents);
            this.nonceState.setValue(((FolderData) login).names);
            this.rememberState.setValue(Boolean.TRUE);
            this.phraseState.setValue("");
            this.stepState.setValue("second");
        } else {
            // Any other result type throws. The key has already been wiped by then.
            throw new UnknownEnumException();
        }
        return Unit.INSTANCE;
    }
}
