/*
 * Click handler that keeps the screen host, the vault and seven Compose states. On each invoke it
 * builds a VerifyPhraseCoroutine from the vault and those states and passes it to the host's
 * launch. The action itself neither reads nor writes any of the states.
 */
package app.auth3;

import app.auth2.VaultManager;

/** Click action that launches a {@link VerifyPhraseCoroutine} with the given states. */
public final class VerifyPhraseAction implements kotlin.jvm.functions.Function0 {
    /**
     * Only launch is called on the host. The host is not passed into the coroutine.
     */
    public final ScreenHost host;
    public final VaultManager vault;
    public final androidx.compose.runtime.MutableState emailState;
    public final androidx.compose.runtime.MutableState phraseState;
    public final androidx.compose.runtime.MutableState methodsState;
    public final androidx.compose.runtime.MutableState setupState;
    public final androidx.compose.runtime.MutableState webauthnState;
    public final androidx.compose.runtime.MutableState rememberState;
    public final androidx.compose.runtime.MutableState stepState;

    /**
     * Arguments are forwarded in this order to VerifyPhraseCoroutine. Since all states share the
     * type androidx.compose.runtime.MutableState, reordering either list swaps them without any error.
     */
    public VerifyPhraseAction(ScreenHost host, VaultManager vault, androidx.compose.runtime.MutableState emailState,
                              androidx.compose.runtime.MutableState phraseState, androidx.compose.runtime.MutableState methodsState, androidx.compose.runtime.MutableState setupState,
                              androidx.compose.runtime.MutableState webauthnState, androidx.compose.runtime.MutableState rememberState, androidx.compose.runtime.MutableState stepState) {
        this.host = host;
        this.vault = vault;
        this.emailState = emailState;
        this.phraseState = phraseState;
        this.methodsState = methodsState;
        this.setupState = setupState;
        this.webauthnState = webauthnState;
        this.rememberState = rememberState;
        this.stepState = stepState;
    }

    @Override
    public final Object invoke() {
        // A new coroutine object is built on every click. Each one gets the same vault and the
        // same state holders, with null as its last argument.
        VerifyPhraseCoroutine verify = new VerifyPhraseCoroutine(vault, emailState, phraseState, methodsState, setupState,
                webauthnState, rememberState, stepState, null);
        // Running the work goes through the host rather than invoke, so the click handler does no
        // verification itself.
        host.launch(verify);
        // The click handler has no value to return, so it returns Unit.INSTANCE as a Function0
        // must.
        return kotlin.Unit.INSTANCE;
    }
}
