// Stand-in for androidx.lifecycle.ProcessLifecycleOwner: get() is the instance, getLifecycle() its lifecycle.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner sInstance = new ProcessLifecycleOwner();
    /**
     * Stops as soon as the last activity stops; the real owner waits a short delay first.
     */
    private final LifecycleRegistry mRegistry = new LifecycleRegistry(this);

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return sInstance;
    }

    @Override
    public LifecycleRegistry getLifecycle() {
        return mRegistry;
    }
}
