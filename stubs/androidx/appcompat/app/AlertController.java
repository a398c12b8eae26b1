// Stand-in for androidx.appcompat.app.AlertController: its list view class (dialog.AlertController holds the rest).
package androidx.appcompat.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public final class AlertController {
    private AlertController() {
    }

    public static class RecycleListView extends ListView {
        public RecycleListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
