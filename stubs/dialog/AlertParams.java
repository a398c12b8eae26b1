// Stand-in for androidx.appcompat.app.AlertController.AlertParams under the names the code uses.
package dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListAdapter;

import events.DialogClickListener;
import input.DialogKeyListener;

public final class AlertParams {
    public final Context context;
    public final LayoutInflater inflater;
    public CharSequence title;
    public Drawable icon;
    public View customTitleView;
    public CharSequence negativeButtonText;
    public DialogClickListener negativeButtonListener;
    public DialogKeyListener onKeyListener;
    public ListAdapter adapter;
    public DialogInterface.OnClickListener onClickListener;
    public boolean isSingleChoice;
    public int checkedItem = -1;
    public View view;

    /**
     * Unlike the library's AlertParams, nothing here sets a cancelable flag or applies these
     * values to a controller.
     */
    public AlertParams(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
}
