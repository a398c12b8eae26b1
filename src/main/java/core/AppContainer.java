package core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.provider.Settings;
import api.AccountValidator;
import api.VaultSession;
import app.auth2.SafeStateStore;
import app.auth2.VaultManager;
import app.control.UpdateController;
import com.valdalia.safe.SafeApp;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * The app's services, reached from code that has no context at hand: the Application, its vault
 * manager, store and session, and the updater.
 */
public final class AppContainer {
    public static final AppContainer INSTANCE = new AppContainer();

    /** The store and session that the vault manager holds at the time of the call. */
    public static final class Services {
        public final SafeStateStore storage;
        public final SafeStateStore stateStore;
        public final VaultSession session;

        Services(VaultManager vault) {
            this.storage = vault.storage;
            this.stateStore = vault.storage;
            this.session = vault.session;
        }
    }

    public static SafeApp app() {
        return SafeApp.instance;
    }

    /** True once the Application has created its vault manager. */
    public static boolean isReady() {
        SafeApp app = SafeApp.instance;
        return app != null && app.vault != null;
    }

    public static AppContainer getInstance() {
        return INSTANCE;
    }

    public static AppContainer instance() {
        return INSTANCE;
    }

    public static AppContainer graph() {
        return INSTANCE;
    }

    public static AppContainer get() {
        return INSTANCE;
    }

    public static AppContainer getComponent() {
        return INSTANCE;
    }

    public static AppContainer container() {
        return INSTANCE;
    }

    public VaultManager getVaultManager() {
        return app().getVault();
    }

    public VaultManager vaultManager() {
        return getVaultManager();
    }

    public Services getServices() {
        return new Services(getVaultManager());
    }

    public Services account() {
        return getServices();
    }

    public UpdateController getUpdater() {
        return app().getUpdater();
    }

    public UpdateController updates() {
        return getUpdater();
    }

    public UpdateController updater() {
        return getUpdater();
    }

    /**
     * The live link is kept while the setting is on, the session is not disconnected and an event
     * ticket is stored for its server, as VaultManager.applyPhase keeps LinkService running.
     */
    public static boolean shouldStayConnected() {
        if (!isReady()) {
            return false;
        }
        VaultManager vault = app().getVault();
        VaultSession session = vault.session;
        if (!vault.settings.isEnabled() || session == null || session.disconnected) {
            return false;
        }
        try {
            return AccountValidator.loadTicket(vault.storage, session.apiClient.baseUrl) != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** Asks the system to let the app run unrestricted in the background. */
    public static void openBatterySettings(Context context) {
        context.startActivity(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS,
                Uri.parse("package:" + context.getPackageName())));
    }

    /** Opens the system page of this app. */
    public static void openSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + activity.getPackageName())));
    }

    public static File getTempFile(Context context) {
        try {
            return File.createTempFile("res", ".tmp", context.getCacheDir());
        } catch (Exception e) {
            return null;
        }
    }

    /** Copies a raw resource into the file; false when it cannot be read or written. */
    public static boolean copyResourceToFile(File file, Resources resources, int id) {
        try (InputStream in = resources.openRawResource(id); FileOutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
