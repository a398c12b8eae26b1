package app.auth3;

import app.auth2.VaultManager;

/** Click action that launches a {@link VerifyPhraseCoroutine} with the given states. */
public final class BuildScreenAction implements kotlin.jvm.functions.Function0 {
    public final DeviceRemovalState host;
    public final VaultManager target;
    public final androidx.compose.runtime.MutableState firstState;
    public final androidx.compose.runtime.MutableState secondState;
    public final androidx.compose.runtime.MutableState thirdState;
    public final androidx.compose.runtime.MutableState cipherPtr;
    public final androidx.compose.runtime.MutableState saltPtr;
    public final androidx.compose.runtime.MutableState approvalId;
    public final androidx.compose.runtime.MutableState publicKey;

    /**
     * Arguments are forwarded in this order to VerifyPhraseCoroutine. Since all states share the
     * type androidx.compose.runtime.MutableState, reordering either list swaps them without any error.
     */
    public BuildScreenAction(DeviceRemovalState host, VaultManager target, androidx.compose.runtime.MutableState firstState,
                             androidx.compose.runtime.MutableState secondState, androidx.compose.runtime.MutableState thirdState, androidx.compose.runtime.MutableState cipherPtr,
                             androidx.compose.runtime.MutableState saltPtr, androidx.compose.runtime.MutableState approvalId, androidx.compose.runtime.MutableState publicKey) {
        this.host = host;
        this.target = target;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.cipherPtr = cipherPtr;
        this.saltPtr = saltPtr;
        this.approvalId = approvalId;
        this.publicKey = publicKey;
    }

    @Override
    public final Object invoke() {
        // A new coroutine is built on every click, so repeated clicks launch independent runs.
        VerifyPhraseCoroutine verify = new VerifyPhraseCoroutine(target, firstState, secondState, thirdState, cipherPtr,
                saltPtr, approvalId, publicKey, null);
        host.launch(verify);
        return kotlin.Unit.INSTANCE;
    }
}
