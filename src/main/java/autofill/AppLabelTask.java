/*
 * Variant 1 looks up the display label of the app named in the activity's current fill request,
 * returning a String or null. Variant 0 and any other value call resp(null) and return Unit, so
 * the result type depends on variant.
 */
package autofill;

import android.content.pm.PackageManager;

import com.valdalia.safe.autofill.AutofillAuthActivity;

public final class AppLabelTask implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final AutofillAuthActivity activity;

    public AppLabelTask(AutofillAuthActivity autofillAuthActivity, int variant) {
        this.variant = variant;
        this.activity = autofillAuthActivity;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AutofillAuthActivity autofillAuthActivity = this.activity;
        String label = null;
        switch (variant) {
            case 0:
                autofillAuthActivity.resp(null);
                return unit;
            case 1:
                try {
                    PackageManager packageManager = autofillAuthActivity.getPackageManager();
                    ParsedFillRequest structure = autofillAuthActivity.getRequest();
                    String packageName;
                    // With no request or no package name, an empty name is looked up instead, and
                    // a failed lookup ends in the catch below.
                    if (structure == null || (packageName = structure.packageName) == null) {
                        packageName = "";
                    }
                    label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0)).toString();
                    return label;
                } catch (Exception e) {
                    return label;
                }
            default:
                autofillAuthActivity.resp(null);
                return unit;
        }
    }
}
