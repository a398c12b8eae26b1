// Stand-in for androidx.work.impl.utils.CancelWorkRunnable (forName) under the name the code uses.
package c2;

public final class c_2 implements Runnable {
    private final androidx.work.impl.WorkManagerImpl workManager;
    private final String name;

    public c_2(androidx.work.impl.WorkManagerImpl workManager, String name, boolean allowReschedule) {
        this.workManager = workManager;
        this.name = name;
    }

    @Override
    public void run() {
        workManager.cancelUniqueWork(name);
    }
}
