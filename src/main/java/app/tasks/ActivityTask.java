package app.tasks;

import app.auth.AuthUtils;
import com.valdalia.safe.MainActivity;
import javax.crypto.Cipher;

/** Work a screen hands to its own thread: kind 10 stores the vault key for quick unlock with the approved cipher. */
public final class ActivityTask implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Object argument;

    public ActivityTask(MainActivity activity, int kind, Object argument) {
        this.activity = activity;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public void run() {
        if (kind == 10) {
            try {
                MainActivity.getVault().rememberPhrase((Cipher) argument);
            } catch (Exception e) {
                AuthUtils.saveCrashReport(activity, "déverrouillage rapide", e);
            }
        }
    }
}
