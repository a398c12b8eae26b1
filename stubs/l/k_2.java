// Stand-in for androidx.appcompat.view.menu.MenuBuilder.Callback under the name the code uses: f onMenuItemSelected, g onMenuModeChange.
package l;

import android.view.MenuItem;

public interface k_2 {
    boolean f(m_2 menu, MenuItem item);

    void g(m_2 menu);
}
