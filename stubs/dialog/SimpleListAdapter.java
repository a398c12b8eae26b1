// Stand-in for androidx.appcompat.app.AlertController.CheckedItemAdapter under the name the code uses.
package dialog;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class SimpleListAdapter extends ArrayAdapter<CharSequence> {
    public SimpleListAdapter(Context context, int resource, int textViewResourceId, CharSequence[] objects) {
        super(context, resource, textViewResourceId, objects);
    }
}
