package app.tasks;

import app.auth.AuthUtils;
import com.valdalia.safe.MainActivity;
import javax.crypto.Cipher;

/** Work for the activity run off the main thread. 10 = stores the vault key for quick unlock. */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Object value;

    public ActivityTask(MainActivity activity, int kind, Object value) {
        this.activity = activity;
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 10) {
            try {
                MainActivity.getVault().rememberPhrase((Cipher) value);
            } catch (Exception e) {
                AuthUtils.saveCrashReport(activity, "déverrouillage rapide", e);
            }
        }
    }
}
