// Stand-in for androidx.fragment.app.FragmentManager under the name the code uses: G isStateSaved, y findFragmentByTag, u executePendingTransactions.
package A1;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public final class u_2 {
    final Activity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> pending = new ArrayList<>();
    boolean stateSaved;
    boolean destroyed;

    u_2(Activity host) {
        this.host = host;
    }

    public boolean G() {
        return stateSaved || destroyed;
    }

    public Fragment y(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    public boolean u(boolean allowStateLoss) {
        if (pending.isEmpty() || destroyed) return false;
        ArrayList<Fragment> adds = new ArrayList<>(pending);
        pending.clear();
        for (Fragment fragment : adds) {
            fragment.activity = host;
            added.add(fragment);
            fragment.onCreate(null);
        }
        return true;
    }
}
