package app.auth3;

import app.auth2.VaultManager;

/** Click action that launches a {@link VerifyPhraseCoroutine} with the given states. */
public final class VerifyPhraseAction implements y2.a_2 {
    public final ScreenHost host;
    public final VaultManager vault;
    public final P.a0_2 emailState;
    public final P.a0_2 phraseState;
    public final P.a0_2 methodsState;
    public final P.a0_2 setupState;
    public final P.a0_2 webauthnState;
    public final P.a0_2 rememberState;
    public final P.a0_2 stepState;

    /**
     * Arguments are forwarded in this order to VerifyPhraseCoroutine. Since all states share the
     * type P.a0_2, reordering either list swaps them without any error.
     */
    public VerifyPhraseAction(ScreenHost host, VaultManager vault, P.a0_2 emailState,
                              P.a0_2 phraseState, P.a0_2 methodsState, P.a0_2 setupState,
                              P.a0_2 webauthnState, P.a0_2 rememberState, P.a0_2 stepState) {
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
    public final Object a() {
        // A new coroutine is built on every click, so repeated clicks launch independent runs.
        VerifyPhraseCoroutine verify = new VerifyPhraseCoroutine(vault, emailState, phraseState, methodsState, setupState,
                webauthnState, rememberState, stepState, null);
        host.launch(verify);
        return kotlin.Unit.INSTANCE;
    }
}
