// Stand-in for androidx.work.Worker: J is the application context, f is doWork (run by WorkManagerImpl on a background thread).
package androidx.work;

import android.content.Context;

public abstract class Worker {
    public final Context J;

    public Worker(Context context, WorkerParameters workerParameters) {
        J = context;
    }

    public abstract S1.n_2 f();
}
