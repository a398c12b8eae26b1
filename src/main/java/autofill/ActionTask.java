/*
 * Packs eight small UI actions into one Function0, picked by the variant fixed at construction.
 * invoke casts the three stored objects to the types that variant expects, so a variant built with
 * mismatched objects fails with ClassCastException only when invoked. Every path returns Unit.
 * Variants 0, 1, 3 and 4 hand a new suspend action to the UiScope held in receiver. The others
 * write Compose state, the vault state flow, the clipboard or a callback directly.
 */
package autofill;

import L2.StateFlowImpl;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.autofill.AutofillAuthActivity;

import jobs.FillSuspendAction;

import app.auth3.LoginSuspendAction;
import ui.UiScope;

import app.auth2.ClipboardHelper;
import app.auth2.EditAction;
import app.auth2.VaultManager;
import app.auth2.VaultState;

public final class ActionTask implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object receiver;
    public final Object subject;
    public final Object value;

    public ActionTask(Object receiver, Object subject, Object value, int variant) {
        this.variant = variant;
        this.receiver = receiver;
        this.subject = subject;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object value = this.value;
        Object subject = this.subject;
        Object receiver = this.receiver;
        switch (variant) {
            // Variants 0 and 1 build the same FillSuspendAction type. Variant 0 passes a FillEntry
            // with selector 1, and variant 1 passes a ParsedFillRequest with selector 2.
            case 0:
                ((UiScope) receiver).launch(new FillSuspendAction((AutofillAuthActivity) subject, (FillEntry) value, null, 1));
                return unit;
            case 1:
                ((UiScope) receiver).launch(new FillSuspendAction((AutofillAuthActivity) subject, (ParsedFillRequest) value, null, 2));
                return unit;
            case 2:
                // If a folder is present, the vault state is replaced with a copy from
                // VaultState.copyDefault. Otherwise the value state is set to "start".
                if (receiver != null) {
                    // receiver is only tested for null here. When it is non-null, the current
                    // VaultState is read from the flow, copied, and written back through
                    // updateState.
                    StateFlowImpl stateFlow = ((VaultManager) subject).stateFlow;
                    stateFlow.updateState(null, VaultState.copy((VaultState) stateFlow.getValue(), null, null, null, 0L, null, false, false, null, false, null, null, null, 2047));
                } else {
                    ((MutableState) value).setValue("start");
                }
                return unit;
            case 3:
                ((UiScope) receiver).launch(new LoginSuspendAction((VaultManager) subject, (kotlin.jvm.functions.Function1) value, null, 0));
                return unit;
            case 4:
                ((UiScope) receiver).launch(new LoginSuspendAction((VaultManager) subject, (MutableIntState) value, null, 2));
                return unit;
            case 5:
                // The clipboard copy happens first. Only after it returns is the boolean state in
                // value set to true.
                ClipboardHelper.copyToClipboard((MainActivity) receiver, (String) subject, 0, false);
                ((MutableState) value).setValue(Boolean.TRUE);
                return unit;
            case 6:
                ((kotlin.jvm.functions.Function1) receiver).invoke(new EditAction((String) subject, (String) value));
                return unit;
            // Covers variant 7 and any other unlisted number. receiver is cast to String and
            // stored in subject's state, then value's boolean is cleared.
            default:
                ((MutableState) subject).setValue((String) receiver);
                ((MutableState) value).setValue(Boolean.FALSE);
                return unit;
        }
    }
}
