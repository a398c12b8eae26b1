// Stand-in for androidx.appcompat.app.AlertController under the names the code uses: what the dialog shows.
// This app has no list layout of its own (listLayout 0); the item layouts are the framework's.
package dialog;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

public final class AlertController {
    final DialogInterface dialog;
    public final Handler handler;
    public CharSequence title;
    public TextView titleView;
    public View customTitleView;
    public Drawable icon;
    public ImageView iconView;
    public CharSequence negativeButtonText;
    public Message negativeButtonMessage;
    public int listLayout;
    public int listItemLayout = android.R.layout.select_dialog_item;
    public int singleChoiceItemLayout = android.R.layout.select_dialog_singlechoice;
    public ListAdapter adapter;
    public int checkedItem = -1;
    public ListView listView;
    public View view;
    public boolean viewSpacingSpecified;

    AlertController(DialogInterface dialog) {
        this.dialog = dialog;
        // A button message carries its listener; it is called with the dialog, then the dialog closes.
        this.handler = new Handler(Looper.getMainLooper(), message -> {
            if (message.obj instanceof DialogInterface.OnClickListener) {
                ((DialogInterface.OnClickListener) message.obj).onClick(dialog, message.what);
            }
            dialog.dismiss();
            return true;
        });
    }
}
