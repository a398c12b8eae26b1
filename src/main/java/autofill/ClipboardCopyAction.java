package autofill;

import androidx.compose.runtime.MutableState;

import android.os.Handler;

import app.auth2.ClipboardHelper;
import app.auth2.VaultManager;
import app.auth3.LocalizedStrings;
import app.auth3.VaultScreens;
import app.safe.support2.SafeUtils;

import api.Event;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.autofill.AutofillAuthActivity;

// Variant 0 fills a dataset from the autofill picker, variant 1 copies a code from the main screen.
public final class ClipboardCopyAction implements kotlin.jvm.functions.Function0 {
    public final Object $$this$safeClickable;
    public final MutableState $codeState$inlined;
    public final Object $copiedState$inlined;
    public final Event $entry$inlined;
    public final int variant;
    public final Object $session$inlined;

    /**
     * Variant 1. The code text is read from codeState, and the confirmation message is written to
     * copiedState.
     */
    public ClipboardCopyAction(MainActivity mainActivity, VaultManager vaultManager, Event event, MutableState menuState, MutableState menuState2) {
        this.variant = 1;
        this.$$this$safeClickable = mainActivity;
        this.$session$inlined = vaultManager;
        this.$entry$inlined = event;
        this.$codeState$inlined = menuState;
        this.$copiedState$inlined = menuState2;
    }

    /**
     * Variant 0. copiedState holds the fill request here, not a state holder. The casts in a() are
     * only valid for the constructor that set the variant.
     */
    public ClipboardCopyAction(LocalizedStrings coroutineScope, AutofillAuthActivity activity, Event entry, ParsedFillRequest scope, MutableState codeState) {
        this.variant = 0;
        this.$$this$safeClickable = coroutineScope;
        this.$session$inlined = activity;
        this.$entry$inlined = entry;
        this.$copiedState$inlined = scope;
        this.$codeState$inlined = codeState;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.variant) {
            // Only launches the fill coroutine on the scope, so the click returns at once.
            case 0: {
                kotlin.jvm.functions.Function1 fillDataset = new kotlin.jvm.functions.Function1() {
                    @Override
                    public Object invoke(Object continuation) {
                        return FillDatasetSuspendKt.fillDatasetSuspend((AutofillAuthActivity) $session$inlined, $entry$inlined, (ParsedFillRequest) $copiedState$inlined, $codeState$inlined, (kotlin.coroutines.Continuation) continuation);
                    }
                };
                ((LocalizedStrings) this.$$this$safeClickable).launch(fillDataset);
                return unit;
            }
            // Covers every variant other than 0; the constructors only ever set 0 or 1.
            default: {
                Handler handler = ClipboardHelper.mainHandler;
                Object shared = VaultScreens.shared;
                String code = (String) this.$codeState$inlined.getValue();
                // The timeout is read from the settings at click time, so a settings change
                // applies to the next copy.
                int timeout = ((VaultManager) this.$session$inlined).settings.clipboardTimeout();
                ClipboardHelper.copyToClipboard((MainActivity) this.$$this$safeClickable, code, timeout, true);
                // If stringValue returns null, Java concatenation puts the text "null" into the
                // message.
                String message = "Code de " + SafeUtils.stringValue(this.$entry$inlined.params, "name") + " copi\u00e9.";
                ((MutableState) this.$copiedState$inlined).setValue(message);
                return unit;
            }
        }
    }
}
