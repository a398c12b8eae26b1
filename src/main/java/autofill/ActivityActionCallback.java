/*
 * Compose content callback that draws one sheet of the AutofillAuthActivity for the stored
 * ParsedFillRequest. Variant 0 draws AutofillSheet, and every other variant draws
 * AutofillSaveSheet. Unit is returned in all cases.
 */
package autofill;

import com.valdalia.safe.autofill.AutofillAuthActivity;

public final class ActivityActionCallback implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final AutofillAuthActivity activity;
    public final ParsedFillRequest structure;
    public final int changedFlags;

    public ActivityActionCallback(AutofillAuthActivity autofillAuthActivity, ParsedFillRequest structure, int changedFlags, int variant) {
        this.variant = variant;
        this.activity = autofillAuthActivity;
        this.structure = structure;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        ParsedFillRequest structure = this.structure;
        AutofillAuthActivity autofillAuthActivity = this.activity;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerArgument;
        ((Integer) flagsArgument).intValue();
        switch (variant) {
            case 0:
                // The lowest bit is forced on before the flags go through updateChangedFlags; for example, 4
                // becomes 5.
                autofillAuthActivity.AutofillSheet(structure);
                return unit;
            case 1:
                autofillAuthActivity.AutofillSaveSheet(structure);
                return unit;
            // Any variant other than 0 and 1 lands here and shows the same save sheet as variant
            // 1.
            default:
                autofillAuthActivity.AutofillSaveSheet(structure);
                return unit;
        }
    }
}
