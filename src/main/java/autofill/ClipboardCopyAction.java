/*
 * Click action with two modes chosen by the constructor. One launches fillDatasetSuspend in a
 * ScreenScope for an autofill entry; the other copies the current code to the clipboard and writes
 * a confirmation message into a state. The generic fields hold different objects per variant and
 * invoke casts them back, so each field must only be read in the branch matching its constructor.
 */
package autofill;

import androidx.compose.runtime.MutableState;

import android.os.Handler;

import app.auth2.ClipboardHelper;
import app.auth2.VaultManager;
import app.auth3.ScreenScope;
import app.auth3.VaultScreens;
import app.safe.support2.SafeUtils;

import api.VaultEntry;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.autofill.AutofillAuthActivity;

// Variant 0 fills a dataset from the autofill picker, variant 1 copies a code from the main screen.
public final class ClipboardCopyAction implements kotlin.jvm.functions.Function0 {
    /**
     * $owner is the MainActivity in variant 1 and the ScreenScope in variant 0. $session likewise
     * holds the VaultManager or the AutofillAuthActivity, and $copiedState holds a MutableState or
     * the ParsedFillRequest.
     */
    public final Object $owner;
    public final MutableState $codeState;
    public final Object $copiedState;
    public final VaultEntry $entry;
    public final int variant;
    public final Object $session;

    public ClipboardCopyAction(MainActivity mainActivity, VaultManager vaultManager, VaultEntry event, MutableState codeState, MutableState copiedState) {
        this.variant = 1;
        this.$owner = mainActivity;
        this.$session = vaultManager;
        this.$entry = event;
        this.$codeState = codeState;
        this.$copiedState = copiedState;
    }

    public ClipboardCopyAction(ScreenScope scope, AutofillAuthActivity activity, VaultEntry entry, ParsedFillRequest request, MutableState rememberChoice) {
        this.variant = 0;
        this.$owner = scope;
        this.$session = activity;
        this.$entry = entry;
        this.$copiedState = request;
        this.$codeState = rememberChoice;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            case 0: {
                // The suspend call is wrapped in a Function1 taking the continuation, so the scope
                // owns the coroutine. Here $codeState is the remember-choice state.
                kotlin.jvm.functions.Function1 fillDataset = new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object continuation) {
                        return FillDatasetSuspendKt.fillDatasetSuspend((AutofillAuthActivity) $session, $entry, (ParsedFillRequest) $copiedState, $codeState, (kotlin.coroutines.Continuation) continuation);
                    }
                };
                ((ScreenScope) this.$owner).launch(fillDataset);
                return unit;
            }
            default: {
                Handler handler = ClipboardHelper.mainHandler;
                Object shared = VaultScreens.shared;
                String code = (String) this.$codeState.getValue();
                // The timeout is read from the vault settings at click time, so a changed setting
                // applies to the next copy.
                int timeout = ((VaultManager) this.$session).settings.clipboardTimeout();
                ClipboardHelper.copyToClipboard((MainActivity) this.$owner, code, timeout, true);
                // The confirmation reads "Code de <name> copié." and replaces the copied-state
                // value.
                String message = "Code de " + SafeUtils.stringValue(this.$entry.params, "name") + " copi\u00e9.";
                ((MutableState) this.$copiedState).setValue(message);
                return unit;
            }
        }
    }
}
