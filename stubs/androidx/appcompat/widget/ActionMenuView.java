// Stand-in for androidx.appcompat.widget.ActionMenuView: k0 is its menu item click listener.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.LinearLayout;

public class ActionMenuView extends LinearLayout {
    public m.m_2 k0;

    public ActionMenuView(Context context) {
        super(context);
    }
}
