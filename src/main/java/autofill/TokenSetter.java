/*
 * Applies one stored string to whatever object the caller passes in, and returns Unit.
 */
package autofill;

import android.content.Intent;

/**
 * Variant 0 stores the value in an Intent under the "token" extra. Every other variant passes the
 * receiver and the value to androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription.
 */
public final class TokenSetter implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final String value;

    public TokenSetter(String value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String value = this.value;
        switch (variant) {
            case 0:
                // The Intent is changed in place, and putExtra replaces any earlier "token" extra.
                Intent intent = (Intent) argument;
                intent.putExtra("token", value);
                return unit;
            case 1:
                // The cast throws if the argument is not a SemanticsPropertyReceiver.
                androidx.compose.ui.semantics.SemanticsPropertyReceiver receiver = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) argument;
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(receiver, value);
                return unit;
            default:
                androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription((androidx.compose.ui.semantics.SemanticsPropertyReceiver) argument, value);
                return unit;
        }
    }
}
