/*
 * Runs one MainActivity action chosen by kind. The actions cover the quick-unlock and battery
 * sheets, biometric setup of quick unlock, reloading after a crash, sign-out and launching an
 * update. Sheet answers are recorded in quickUnlockAnswered or in vault settings, and
 * UnlockStateCollector reads those before it reopens a sheet.
 */
package app.auth2;

import android.content.Context;

import api.AccountValidator;

import app.auth.AuthUtils;
import core.AppContainer;
import support.ServiceHelpers;
import app.control.UpdateController;
import app.update.UpdateInstaller;

import com.valdalia.safe.MainActivity;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;

import javax.crypto.Cipher;

/** Actions des feuilles et boutons de MainActivity, choisies par kind. */
public final class MainActivityAction implements kotlin.jvm.functions.Function0 {
  public final int kind;
  public final MainActivity activity;

  public MainActivityAction(MainActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        {
          MainActivity act = activity;
          // Kinds 0, 2 and 3 all set quickUnlockAnswered, which keeps the collector from offering
          // the sheet again; kind 3 also stores quickWanted as false.
          act.setQuickUnlockSheetOpen(false);
          act.quickUnlockAnswered = true;
          return kotlin.Unit.INSTANCE;
        }
      case 1:
        {
          MainActivity act = activity;
          act.setBatterySheetOpen(false);
          // Kinds 1, 4 and 5 each store batteryAsked, so the battery sheet is asked for only once.
          MainActivity.getVault().settings.put(Boolean.TRUE, "batteryAsked");
          return kotlin.Unit.INSTANCE;
        }
      case 2:
        {
          MainActivity act = activity;
          act.setQuickUnlockSheetOpen(false);
          act.quickUnlockAnswered = true;
          try {
            // Cipher creation and the prompt share one try block. On success, ActionCallback(1)
            // starts an ActivityTask on a new thread with the cipher, and any exception is saved
            // as a crash report.
            Cipher cipher = MainActivity.getVault().keyManager.createEncryptCipher();
            String email = ((VaultState) MainActivity.getVault().stateFlow.getValue()).email;
            AuthPrompts.showBiometricPrompt(
                act,
                "Activer le déverrouillage rapide",
                email == null ? "" : email,
                cipher,
                (kotlin.jvm.functions.Function1) new ActionCallback(1, act),
                (kotlin.jvm.functions.Function1) new LambdaDispatcher(1));
          } catch (Exception e) {
            AuthUtils.saveCrashReport(act, "déverrouillage rapide", e);
          }
          return kotlin.Unit.INSTANCE;
        }
      case 3:
        {
          MainActivity act = activity;
          act.setQuickUnlockSheetOpen(false);
          act.quickUnlockAnswered = true;
          try {
            MainActivity.getVault().settings.put(Boolean.FALSE, "quickWanted");
          } catch (Exception ignored) {
          }
          return kotlin.Unit.INSTANCE;
        }
      case 4:
        {
          MainActivity act = activity;
          act.setBatterySheetOpen(false);
          MainActivity.getVault().settings.put(Boolean.TRUE, "batteryAsked");
          AppContainer.openBatterySettings(act);
          return kotlin.Unit.INSTANCE;
        }
      case 5:
        {
          MainActivity act = activity;
          act.setBatterySheetOpen(false);
          MainActivity.getVault().settings.put(Boolean.TRUE, "batteryAsked");
          return kotlin.Unit.INSTANCE;
        }
      case 6:
        {
          MainActivity act = activity;
          final VaultManager vm = MainActivity.getVault();
          Context ctx = vm.app;
          try {
            // The pending-crash marker is deleted first; a failed delete is ignored and the reload
            // still runs.
            new File(ctx.getNoBackupFilesDir(), "crash-pending").delete();
          } catch (Exception ignored) {
          }
          vm.loadLocalData();
          act.applySecureFlag();
          return kotlin.Unit.INSTANCE;
        }
      case 7:
        {
          MainActivity act = activity;
          VaultManager vm = MainActivity.getVault();
          try {
            // Each stop step shares one try, so a failure skips the remaining stop steps but
            // sign-out still goes on.
            ServiceHelpers.stopLinkService(vm.app);
            Liaison.instance.stop(vm.app);
            androidx.work.impl.WorkManagerImpl workManager = androidx.work.impl.WorkManagerImpl.getInstance(vm.app);
            androidx.work.impl.utils.CancelWorkRunnable cancel = androidx.work.impl.utils.CancelWorkRunnable.forName("valdalia-safe-releve", workManager, true);
            workManager.getWorkTaskExecutor().executeOnTaskThread(cancel);
          } catch (Exception ignored) {
          }
          // The session is dropped before storage is wiped.
          vm.session = null;
          try {
            SafeStateStore store = vm.storage;
            for (String key : (List<String>) AccountValidator.accountKeys) {
              store.remove(key);
            }
          } catch (Exception fallback) {
            // Plan de secours : vider le dépôt et effacer son fichier.
            SafeStateStore store = vm.storage;
            synchronized (store) {
              store.cache = new LinkedHashMap<>();
              store.file.delete();
              new File(store.file.getParentFile(), store.file.getName() + ".tmp").delete();
            }
          }
          // After quick-unlock data is cleared, the steps match kind 6.
          vm.keyManager.clearQuickUnlock();
          Context ctx = vm.app;
          try {
            new File(ctx.getNoBackupFilesDir(), "crash-pending").delete();
          } catch (Exception ignored) {
          }
          vm.loadLocalData();
          act.applySecureFlag();
          return kotlin.Unit.INSTANCE;
        }
      default:
        {
          // Any kind above 7 hands an UpdateInstaller for this activity to the updater's scope.
          UpdateController updater = AppContainer.graph().updater();
          UpdateInstaller installer = new UpdateInstaller(updater, activity);
          I2.y_2.s(updater.scope, null, 0, installer, 3);
          return kotlin.Unit.INSTANCE;
        }
    }
  }
}
