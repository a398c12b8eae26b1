package app.auth2;

import android.os.PowerManager;

import com.valdalia.safe.MainActivity;

/** Suit la phase du coffre : vide la file hors déverrouillage, sinon propose les invites en attente. */
public final class UnlockStateCollector extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
  public final androidx.compose.runtime.snapshots.SnapshotStateList queue;
  public final MainActivity activity;
  public final androidx.compose.runtime.MutableState stateFlow;

  public UnlockStateCollector(androidx.compose.runtime.snapshots.SnapshotStateList queue, MainActivity activity,
    androidx.compose.runtime.MutableState stateFlow, kotlin.coroutines.Continuation completion) {
    super(2, completion);
    this.queue = queue;
    this.activity = activity;
    this.stateFlow = stateFlow;
  }

  @Override
  public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation completion) {
    return new UnlockStateCollector(this.queue, this.activity, this.stateFlow, completion);
  }

  @Override
  public final Object i(Object p1, Object p2) {
    // Each call builds a fresh collector with the given completion and runs its body at once.
    UnlockStateCollector collector = (UnlockStateCollector) d((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2);
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    collector.l(unit);
    return unit;
  }

  @Override
  public final Object l(Object result) {
    final MainActivity act = this.activity;
    app.wrap.Y_2.L(result);
    if (((VaultState) stateFlow.getValue()).phase != VaultPhase.Unlocked) {
      // Outside the Unlocked phase, pending sheets are dropped.
      queue.clear();
    } else {
      try {
        // An open devices sheet is closed, and the devices screen is queued in its place.
        if ((Boolean) act.devicesOpen.getValue()) {
          act.devicesOpen.setValue(Boolean.FALSE);
          queue.add(CloseAction.INSTANCE);
        }
        MainActivity.requestNotificationPermission(act);
        // Une seule demande : « batteryAsked » est posé dès la réponse.
        if (MainActivity.getVault().settings.isBackgroundEnabled()
            && !Boolean.TRUE.equals(MainActivity.getVault().settings.getAll().get("batteryAsked"))) {
          PowerManager pm = act.getSystemService(PowerManager.class);
          // A missing PowerManager counts as not exempt, so the sheet is shown.
          if (pm == null || !pm.isIgnoringBatteryOptimizations(act.getPackageName())) {
            act.setBatterySheetOpen(true);
          }
        }
        // Proposer le déverrouillage rapide s'il est souhaité, pas encore activé et disponible.
        if (!act.quickUnlockAnswered
            && Boolean.TRUE.equals(MainActivity.getVault().settings.getAll().get("quickWanted"))
            && !MainActivity.getVault().keyManager.hasQuickUnlockData()
            && AuthPrompts.getUnavailableReason(act) == null) {
          act.setQuickUnlockSheetOpen(true);
        }
      } catch (Exception ignored) {
      }
    }
    return kotlin.Unit.INSTANCE;
  }
}
