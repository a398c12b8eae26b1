// Stand-in for androidx.work.impl.utils.taskexecutor.TaskExecutor: executeOnTaskThread runs the task (here at once, on the caller's thread).
package androidx.work.impl.utils.taskexecutor;

public final class TaskExecutor {
    public void executeOnTaskThread(Runnable task) {
        task.run();
    }
}
