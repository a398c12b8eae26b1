/*
 * Cancellation flag that acts only on the first cancel, forwarding it to an attached
 * CancellationSignal and waking threads waiting on this object.
 */
package app.compat;

import android.os.CancellationSignal;

public final class CancelSignal {
    public boolean cancelled;
    public CancellationSignal signal;

    public final void cancel() {
        CancellationSignal sig;

        synchronized (this) {
            // Later calls return here, so the signal is cancelled at most once.
            if (cancelled) {
                return;
            }
            cancelled = true;
            sig = this.signal;
        }

        try {
            if (sig != null) {
                // Called outside the lock, so this monitor is not held while the platform signal
                // runs.
                sig.cancel();
            }
        } finally {
            // Wakes threads waiting on this object, even if cancel() threw.
            synchronized (this) {
                this.notifyAll();
            }
        }
    }

}
