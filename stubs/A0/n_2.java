// Stand-in for the runnable that shows the soft keyboard for a focused view (SoftwareKeyboardControllerCompat), under the name the code uses.
package A0;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class n_2 implements Runnable {
    private final View view;

    public n_2(int kind, View view) {
        this.view = view;
    }

    @Override
    public void run() {
        InputMethodManager imm = view.getContext().getSystemService(InputMethodManager.class);
        imm.showSoftInput(view, 0);
    }
}
