// Stand-in for androidx.fragment.app.FragmentManager.
package androidx.fragment.app;

import android.app.Activity;

import java.util.ArrayList;

public final class FragmentManager {
    final Activity host;
    final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Fragment> pending = new ArrayList<>();
    boolean stateSaved;
    boolean destroyed;

    public FragmentManager(Activity host) {
        this.host = host;
    }

    public void noteStateNotSaved() {
        stateSaved = false;
    }

    public void saveAllState() {
        stateSaved = true;
    }

    public void dispatchDestroy() {
        destroyed = true;
    }

    public boolean isStateSaved() {
        return stateSaved || destroyed;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = added.size() - 1; i >= 0; i--) {
            Fragment fragment = added.get(i);
            if (tag != null && tag.equals(fragment.tag)) return fragment;
        }
        return null;
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        if (pending.isEmpty() || destroyed) return false;
        ArrayList<Fragment> adds = new ArrayList<>(pending);
        pending.clear();
        for (Fragment fragment : adds) {
            fragment.activity = host;
            added.add(fragment);
            // Only onCreate runs, with null state; the real manager also attaches the fragment and
            // moves it on to the host's state.
            fragment.onCreate(null);
        }
        return true;
    }
}
