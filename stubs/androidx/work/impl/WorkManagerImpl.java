// Stand-in for androidx.work.impl.WorkManagerImpl: unique work kept per
// application; the host lists it and runs it (each worker on its own thread, like WorkManager).
package androidx.work.impl;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class WorkManagerImpl {
    private static final Map<Context, WorkManagerImpl> managers = new java.util.WeakHashMap<>();

    private final TaskExecutor workTaskExecutor = new TaskExecutor();
    private final Context context;
    private final LinkedHashMap<String, Class<? extends Worker>> uniqueWork = new LinkedHashMap<>();

    private WorkManagerImpl(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerImpl getInstance(Context context) {
        return managers.computeIfAbsent(context.getApplicationContext(), WorkManagerImpl::new);
    }

    public TaskExecutor getWorkTaskExecutor() {
        return workTaskExecutor;
    }

    /** Periodic unique work: it stays enqueued after each run until cancelled; a new one replaces it. */
    public synchronized void enqueueUniquePeriodicWork(String uniqueName, Class<? extends Worker> workerClass) {
        uniqueWork.put(uniqueName, workerClass);
    }

    public synchronized void cancelUniqueWork(String uniqueName) {
        uniqueWork.remove(uniqueName);
    }

    /** Host: "name: worker class" for each enqueued unique work. */
    public static synchronized List<String> list(Context app) {
        ArrayList<String> lines = new ArrayList<>();
        WorkManagerImpl instance = managers.get(app);
        if (instance != null) {
            for (Map.Entry<String, Class<? extends Worker>> e : instance.uniqueWork.entrySet()) {
                lines.add(e.getKey() + ": " + e.getValue().getName());
            }
        }
        return lines;
    }

    /** Host: runs every enqueued work once and waits for it; "name: result" for each. */
    public static List<String> runAll(Context app) throws InterruptedException {
        WorkManagerImpl manager;
        ArrayList<Map.Entry<String, Class<? extends Worker>>> work;
        synchronized (WorkManagerImpl.class) {
            manager = managers.get(app);
            if (manager == null) return new ArrayList<>();
            synchronized (manager) {
                work = new ArrayList<>(manager.uniqueWork.entrySet());
            }
        }
        ArrayList<String> results = new ArrayList<>();
        for (Map.Entry<String, Class<? extends Worker>> e : work) {
            Object[] result = new Object[1];
            Thread thread = new Thread(() -> {
                try {
                    Worker worker = e.getValue().getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(manager.context, new WorkerParameters());
                    result[0] = worker.f();
                } catch (Throwable t) {
                    result[0] = "Failure (" + t + ")";
                }
            }, "WorkManager-" + e.getKey());
            thread.start();
            thread.join();
            results.add(e.getKey() + ": " + result[0]);
        }
        return results;
    }
}
