package api;

import app.auth2.CloseAction;
import base.VoidResult;
import functions.AuthExtra;
import functions.ClickAction;
import state.StateMap;

public final class ActionTask implements ClickAction {
   public final int kind;
   public final Object target;

   public ActionTask(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object execute() {
      VoidResult done = VoidResult.INSTANCE;
      Object target = this.target;
      switch (kind) {
         case 0:
            ((EventReporter) target).recordEvent('b');
            break;
         case 1:
            ((AuthExtra) target).invoke(CloseAction.INSTANCE);
            break;
         default:
            String password = PasswordGenerator.generatePassword(new PasswordOptions(false, 0, 63));
            ((StateMap) target).put("", password);
      }

      return done;
   }
}
