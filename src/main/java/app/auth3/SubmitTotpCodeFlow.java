/*
 * Submits a TOTP code as a coroutine body. It reads the register, code, remember-device and phrase
 * states, then, under the session's lock, sends the method, the code with whitespace stripped and
 * the remember flag to verifySecondFactor. After a successful check it restores the phrase-entered
 * flag it read earlier and empties the code field. invoke builds a fresh instance with the
 * completion and runs it at once.
 */
package app.auth3;

import kotlin.text.CharsKt;
import androidx.compose.runtime.MutableState;
import api.VaultSession;
import app.auth2.VaultManager;
import app.safe.support2.SafeUtils;
import app.wrap.Closeables;
import tuples.KeyValuePair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;

public final class SubmitTotpCodeFlow extends SuspendLambda implements kotlin.jvm.functions.Function1<Object, Object> {
    public final MutableState $codeField;
    public final MutableState $phrase;
    public final MutableState $register;
    public final MutableState $rememberDevice$delegate;
    public final VaultManager $vault;

    public SubmitTotpCodeFlow(VaultManager vaultManager, MutableState register, MutableState codeField, MutableState rememberDevice, MutableState phrase, Continuation continuation) {
        super(1, continuation);
        this.$vault = vaultManager;
        this.$register = register;
        this.$codeField = codeField;
        this.$rememberDevice$delegate = rememberDevice;
        this.$phrase = phrase;
    }

    @Override
    public final Object invoke(Object obj) {
        MutableState rememberDevice = this.$rememberDevice$delegate;
        MutableState phrase = this.$phrase;
        MutableState register = this.$register;
        MutableState codeField = this.$codeField;
        SubmitTotpCodeFlow flow = new SubmitTotpCodeFlow(this.$vault, register, codeField, rememberDevice, phrase, (Continuation) obj);
        Unit unit = Unit.INSTANCE;
        flow.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Closeables.throwOnFailure(obj);
            VaultManager vaultManager = this.$vault;
            // Any non-null register value selects "totp-setup"; null selects "totp".
            String method = this.$register.getValue() != null ? "totp-setup" : "totp";
            String code = (String) this.$codeField.getValue();
            // The remember value is sent as the Boolean the state holds, including null.
            Boolean remember = (Boolean) this.$rememberDevice$delegate.getValue();
            // All inputs are read before the lock is taken, so edits made while waiting do not
            // change what is sent.
            boolean phraseEntered = ((Boolean) this.$phrase.getValue()).booleanValue();
            VaultSession vaultSession = vaultManager.session;
            // A missing session fails here, before anything is sent.
            Intrinsics.checkNotNull(vaultSession);
            synchronized (vaultSession) {
                KeyValuePair methodPair = new KeyValuePair("method", method);
                // Drops the characters the check rejects, such as spaces typed within the code
                StringBuilder builder = new StringBuilder();
                // For example, "123 456" is sent as "123456".
                for (int i = 0; i < code.length(); i++) {
                    char c = code.charAt(i);
                    if (!CharsKt.isWhitespace(c)) {
                        builder.append(c);
                    }
                }
                vaultSession.verifySecondFactor(SafeUtils.pairsToMap(new KeyValuePair[]{methodPair, new KeyValuePair("code", builder.toString()), new KeyValuePair("remember", remember)}));
            }
            // Reached only when verifySecondFactor returns; if it throws, the flag is not set and
            // the typed code stays in the field.
            vaultManager.setPhraseEntered(phraseEntered);
            MutableState codeField = this.$codeField;
            codeField.setValue("");
            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves the body unchanged.
            throw rethrowUnchecked(undeclared);
        }
    }

    // Rethrows any throwable as is, without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
