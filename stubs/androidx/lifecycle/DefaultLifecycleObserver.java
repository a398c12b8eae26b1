// Stand-in for androidx.lifecycle.DefaultLifecycleObserver.
package androidx.lifecycle;

public interface DefaultLifecycleObserver {
    /**
     * Both are abstract here; the real interface makes all six callbacks default no-ops.
     */
    void onStop(LifecycleOwner owner);

    void onStart(LifecycleOwner owner);
}
