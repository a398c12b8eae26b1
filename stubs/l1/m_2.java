// Stand-in for SoftwareKeyboardControllerCompat's API 30 implementation under the name the code uses: L is its view.
package l1;

import android.view.View;

public final class m_2 {
    public View L;

    public m_2(int kind, View view) {
        L = view;
    }
}
