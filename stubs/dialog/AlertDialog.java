// Stand-in for androidx.appcompat.app.AlertDialog under the names the code uses: a framework Dialog with its controller.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;

public final class AlertDialog extends Dialog {
    public final AlertController controller;

    public AlertDialog(Context context, int themeResId) {
        super(context, resolveTheme(context, themeResId));
        controller = new AlertController(this);
    }

    public static int resolveTheme(Context context, int resid) {
        // A full resource id is a theme already; anything else takes the context's alert dialog theme.
        if (((resid >>> 24) & 0xff) >= 1) return resid;
        TypedValue outValue = new TypedValue();
        context.getTheme().resolveAttribute(android.R.attr.alertDialogTheme, outValue, true);
        return outValue.resourceId;
    }
}
