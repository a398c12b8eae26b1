// Stand-in for androidx.appcompat.widget.Toolbar under the name the code uses: N its menu presenter callback, L its options menu.
package m;

import android.content.Context;

public class j_2 extends androidx.appcompat.widget.Toolbar {
    public l.x_2 N;
    public l.m_2 L;

    public j_2(Context context) {
        super(context);
    }
}
