// Stand-in for androidx.work.impl.utils.CancelWorkRunnable (forName).
package androidx.work.impl.utils;

import androidx.work.impl.WorkManagerImpl;

public abstract class CancelWorkRunnable implements Runnable {
    public static CancelWorkRunnable forName(String name, WorkManagerImpl workManagerImpl, boolean allowReschedule) {
        return new CancelWorkRunnable() {
            @Override
            public void run() {
                // Ignores allowReschedule, which the real runnable uses to reschedule remaining
                // work.
                workManagerImpl.cancelUniqueWork(name);
            }
        };
    }
}
