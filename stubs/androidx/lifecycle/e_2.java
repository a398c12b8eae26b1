// Stand-in for androidx.lifecycle.DefaultLifecycleObserver under the name the code uses: c is onStop, d is onStart.
package androidx.lifecycle;

public interface e_2 {
    void c(t_2 owner);

    void d(t_2 owner);
}
