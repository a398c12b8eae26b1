/*
 * Runs one of three deferred actions picked by kind and always returns Unit. Kind 0 logs code 'b'
 * on an EventReporter, and kind 1 passes the close action to a callback. Any other kind stores a
 * freshly generated password in a snapshot map.
 */
package api;

import app.auth2.CloseAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.snapshots.SnapshotStateMap;

public final class ActionTask implements Function0 {
   public final int kind;
   public final Object target;

   public ActionTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Unit done = Unit.INSTANCE;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((EventReporter) target).recordEvent('b');
            break;
         case 1:
            ((Function1) target).invoke(CloseAction.INSTANCE);
            break;
         default:
            // Every kind other than 0 and 1 lands here, so target must be a SnapshotStateMap. A
            // target of the wrong type fails with ClassCastException.
            String password = PasswordGenerator.generatePassword(new PasswordOptions(false, 0, 63));
            ((SnapshotStateMap) target).put("", password);
      }

      return done;
   }
}
