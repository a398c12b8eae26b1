package tasks;

import com.valdalia.safe.SafeApp;

/** Work the app does off the main thread at start: kind 12 loads the public suffix list. */
public final class StartupTask implements Runnable {
    public final int kind;
    public final Object target;

    public StartupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 12:
                try {
                    ((SafeApp) target).loadPublicSuffixList();
                } catch (Exception e) {
                    // LinkWorker loads it again when it runs.
                }
                break;
            default:
                break;
        }
    }
}
