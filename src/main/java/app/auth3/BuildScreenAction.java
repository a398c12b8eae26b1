package app.auth3;

import app.auth2.VaultManager;

/** Click action that launches a {@link VerifyPhraseCoroutine} with the given states. */
public final class BuildScreenAction implements y2.a_2 {
    public final DeviceRemovalState host;
    public final VaultManager target;
    public final P.a0_2 firstState;
    public final P.a0_2 secondState;
    public final P.a0_2 thirdState;
    public final P.a0_2 cipherPtr;
    public final P.a0_2 saltPtr;
    public final P.a0_2 approvalId;
    public final P.a0_2 publicKey;

    /**
     * Arguments are forwarded in this order to VerifyPhraseCoroutine. Since all states share the
     * type P.a0_2, reordering either list swaps them without any error.
     */
    public BuildScreenAction(DeviceRemovalState host, VaultManager target, P.a0_2 firstState,
                             P.a0_2 secondState, P.a0_2 thirdState, P.a0_2 cipherPtr,
                             P.a0_2 saltPtr, P.a0_2 approvalId, P.a0_2 publicKey) {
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
    public final Object a() {
        // A new coroutine is built on every click, so repeated clicks launch independent runs.
        VerifyPhraseCoroutine verify = new VerifyPhraseCoroutine(target, firstState, secondState, thirdState, cipherPtr,
                saltPtr, approvalId, publicKey, null);
        host.launch(verify);
        return kotlin.Unit.INSTANCE;
    }
}
