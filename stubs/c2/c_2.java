// Stand-in for androidx.work.impl.utils.CancelWorkRunnable (forName) under the name the code uses.
package c2;

public final class c_2 implements Runnable {
    private final T1.s_2 workManager;
    private final String name;

    public c_2(T1.s_2 workManager, String name, boolean allowReschedule) {
        this.workManager = workManager;
        this.name = name;
    }

    @Override
    public void run() {
        workManager.cancelUniqueWork(name);
    }
}
