package app.auth2;

import api.OtpCode;

import app.tasks.ActivityTask;

import com.valdalia.safe.MainActivity;

import java.util.HashMap;

import javax.crypto.Cipher;

/**
 * kind 0 = ajout à la file ; 1 = chiffrement traité dans un fil ; 2 = longueur d'une chaîne
 * de renvois (au plus 50) ; sinon libellé « Encore N secondes ».
 */
public final class ActionCallback implements kotlin.jvm.functions.Function1 {
  public final int kind;
  public final Object value;

  public ActionCallback(int kind, Object value) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public final Object invoke(Object p2) {
    kotlin.Unit unit = kotlin.Unit.INSTANCE;
    switch (kind) {
      case 0:
        {
          Action it = (Action) p2;
          ((androidx.compose.runtime.snapshots.SnapshotStateList) value).add(it);
          return unit;
        }
      case 1:
        {
          Cipher cipher = (Cipher) p2;
          final MainActivity act = (MainActivity) value;
          // The cipher is handled on a new thread, off the caller's thread.
          new Thread(new ActivityTask(act, 10, cipher)).start();
          return unit;
        }
      case 2:
        {
          String key = (String) p2;
          final HashMap links = (HashMap) value;
          String next = (String) links.get(key);
          int steps;
          // Counts links from key. Example: {a→b, b→c} with key = a gives 2. A cycle stops at 50.
          for (steps = 0; next != null && steps < 50; steps++, next = (String) links.get(next)) {}
          return steps;
        }
      default:
        {
          androidx.compose.ui.semantics.SemanticsPropertyReceiver semantics = (androidx.compose.ui.semantics.SemanticsPropertyReceiver) p2;
          final OtpCode code = (OtpCode) value;
          androidx.compose.ui.semantics.SemanticsPropertiesKt.setContentDescription(semantics, "Encore " + code.remaining + " secondes");
          return unit;
        }
    }
  }
}
