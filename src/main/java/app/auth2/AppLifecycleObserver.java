package app.auth2;

import com.valdalia.safe.SafeApp;

import settings.SettingsStore;

import app.control.UpdateController;
import app.auth.AuthUtils;
import app.safe.support2.SafeUtils;
import app.wrap.Y_2;

/**
 * Suit le passage de l'application entre arrière-plan et premier plan.
 *
 * Arrière-plan : horodate la sortie et verrouille le coffre si le mode de
 *    synchronisation vaut « now ».
 * Premier plan : relance le coffre et vérifie les mises à jour au plus une
 *    fois par jour.
 */
public final class  AppLifecycleObserver implements androidx.lifecycle.DefaultLifecycleObserver {

    public final SafeApp app;

    public AppLifecycleObserver(SafeApp app) {
        this.app = app;
    }

    @Override
    public final void onStop(androidx.lifecycle.LifecycleOwner owner) {
        try {
            VaultManager vault = app.getVault();
            vault.keepAlive = false;
            if (!vault.dataLoaded) {
                return;
            }
            // Both timestamps get the same instant of leaving.
            vault.backgroundedAt = System.currentTimeMillis();
            vault.lastUserActivity = vault.backgroundedAt;
            if (vault.settings.getBackgroundLockMode().equals("now")) {
                api.VaultSession session = vault.session;
                if (session != null) {
                    // Locks under the session's own monitor, as WordListLoader does. A null
                    // session skips the lock, but publishState still runs.
                    synchronized (session) {
                        session.lock();
                    }
                }
                vault.publishState();
            } else {
                vault.publishState();
            }
        } catch (Exception e) {
            // Any exception is recorded as a crash report and never leaves the lifecycle callback.
            AuthUtils.saveCrashReport(app, "arrière-plan", e);
        }
    }

    @Override
    public final void onStart(androidx.lifecycle.LifecycleOwner owner) {
        try {
            VaultManager vault = app.getVault();
            vault.keepAlive = true;
            if (vault.dataLoaded) {
                vault.checkAutoLock();
                vault.backgroundedAt = 0;
                vault.touch();
                vault.publishState();
                vault.launchSync();
            }
            // Vérification des mises à jour, au plus une fois par 24 heures
            if (app.getVault().dataLoaded) {
                UpdateController updater = app.getUpdater();
                long now = System.currentTimeMillis();
                Object result;
                try {
                    Long checked = SafeUtils.longValue(updater.store.getSettings(), "updChecked");
                    result = checked != null ? checked.longValue() : 0L;
                } catch (Throwable th) {
                    result = Y_2.o(th);
                }
                // A missing updChecked value, or a failed read, counts as 0, so the check runs.
                // For example, checked 1000 and now 86_401_001 gives 86_400_001 > 86_400_000, so
                // it runs.
                if (now - ((Number) (result instanceof m2.h_2 ? 0L : result)).longValue() > 86_400_000L)
                    I2.y_2.s(updater.scope, null, 0, new update.UpdateCheckBlock(updater, null), 3);
            }
        } catch (Exception e) {
            AuthUtils.saveCrashReport(app, "premier plan", e);
        }
    }
}
