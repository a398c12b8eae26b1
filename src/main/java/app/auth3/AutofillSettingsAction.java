package app.auth3;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.valdalia.safe.MainActivity;

import core.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for the autofill row. Kind 0 asks the system to choose the autofill service; any
 * other kind opens the app settings through AppContainer.
 */
public final class AutofillSettingsAction implements Function0 {
    public final int kind;
    public final MainActivity activity;
    public final androidx.compose.runtime.MutableIntState refresh;

    public AutofillSettingsAction(MainActivity activity, androidx.compose.runtime.MutableIntState refresh, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Context context = activity;
                    try {
                        // Asks the system to pick this app as the autofill service.
                        context.startActivity(new Intent("android.settings.REQUEST_SET_AUTOFILL_SERVICE",
                                Uri.parse("package:" + context.getPackageName())));
                    } catch (Exception e) {}
                    // This runs even when startActivity threw, because the empty catch swallows
                    // it. Both paths add one to the counter.
                    androidx.compose.runtime.MutableIntState counter = refresh;
                    counter.setIntValue(counter.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AppContainer.openSettings(activity);
                    androidx.compose.runtime.MutableIntState counter = refresh;
                    counter.setIntValue(counter.getIntValue() + 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
