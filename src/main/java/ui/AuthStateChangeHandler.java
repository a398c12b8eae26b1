package ui;

import P.e0_2;

import app.auth.AuthUtils;
import app.auth2.VaultManager;

import common.StateHelpers;

import javax.crypto.Cipher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The quick-unlock prompt succeeded: the vault key is kept under its cipher and the counter moves on; a failure is shown. */
public final class AuthStateChangeHandler implements Function1<Cipher, Unit> {
    public final UiScope scope;
    public final VaultManager vault;
    public final e0_2 counter;
    public final int variant;

    public AuthStateChangeHandler(UiScope scope, VaultManager vault, e0_2 counter, int variant) {
        this.scope = scope;
        this.vault = vault;
        this.counter = counter;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Cipher cipher) {
        try {
            vault.rememberPhrase(cipher);
            StateHelpers.setCount(counter, counter.h() + 1);
        } catch (Exception e) {
            scope.setMessage(AuthUtils.userErrorMessage(e));
        }
        return Unit.INSTANCE;
    }
}
