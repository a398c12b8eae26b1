// Stand-in for a fragment transaction (BackStackRecord): e adds a fragment under a tag, d commits.
package A1;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class a_2 {
    private final u_2 manager;
    private final ArrayList<Fragment> adds = new ArrayList<>();

    public a_2(u_2 manager) {
        this.manager = manager;
    }

    public void e(int containerViewId, Fragment fragment, String tag) {
        fragment.tag = tag;
        adds.add(fragment);
    }

    public void d(boolean allowStateLoss) {
        if (!allowStateLoss && manager.G()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.pending.addAll(adds);
        new Handler(Looper.getMainLooper()).post(() -> manager.u(allowStateLoss));
    }
}
