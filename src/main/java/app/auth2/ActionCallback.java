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
    kotlin.Unit u = kotlin.Unit.INSTANCE;
    Object v = value;
    switch (kind) {
      case 0:
        {
          Action it = (Action) p2;
          ((Z.q_2) v).add(it);
          return u;
        }
      case 1:
        {
          Cipher c = (Cipher) p2;
          final MainActivity act = (MainActivity) v;
          // The cipher is handled on a new thread, off the caller's thread.
          new Thread(new ActivityTask(act, 10, c)).start();
          return u;
        }
      case 2:
        {
          String k = (String) p2;
          final HashMap m = (HashMap) v;
          String next = (String) m.get(k);
          int steps;
          // Counts links from k. Example: {a→b, b→c} with k = a gives 2. A cycle stops at 50.
          for (steps = 0; next != null && steps < 50; steps++, next = (String) m.get(next)) {}
          return steps;
        }
      default:
        {
          G0.i_2 s = (G0.i_2) p2;
          final OtpCode oc = (OtpCode) v;
          G0.s_2.d(s, "Encore " + oc.remaining + " secondes");
          return u;
        }
    }
  }
}
