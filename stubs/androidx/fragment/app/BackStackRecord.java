// Stand-in for androidx.fragment.app.BackStackRecord, a fragment transaction: add, then commitInternal.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class BackStackRecord {
    private final FragmentManager manager;
    private final ArrayList<Fragment> adds = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /**
     * Ignores containerViewId, so no view goes into a container, unlike the real transaction.
     */
    public void add(int containerViewId, Fragment fragment, String tag) {
        fragment.tag = tag;
        adds.add(fragment);
    }

    public void commitInternal(boolean allowStateLoss) {
        if (!allowStateLoss && manager.isStateSaved()) {
            throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
        }
        manager.pending.addAll(adds);
        new Handler(Looper.getMainLooper()).post(() -> manager.execPendingActions(allowStateLoss));
    }
}
