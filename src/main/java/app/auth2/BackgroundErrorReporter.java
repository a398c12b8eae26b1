package app.auth2;

import app.auth.AuthUtils;

import app.control.UpdateController;

public final class BackgroundErrorReporter extends q2.a_2 implements I2.u_2 {
   public final int kind;

   public final Object owner;

   public BackgroundErrorReporter(UpdateController updater) {
      super(I2.t_2.J);
      this.kind = 1;
      this.owner = updater;
   }

   public BackgroundErrorReporter(VaultManager vault) {
      super(I2.t_2.J);
      this.kind = 0;
      this.owner = vault;
   }

   /**
    * kind 0 reports against the vault manager's app. Any other kind is treated as the update
    * controller, and reports against its app.
    */
   @Override
   public final void d(Throwable error, q2.i_2 context) {
      switch (kind) {
         case 0:
            AuthUtils.saveCrashReport(((VaultManager) owner).app,
                    "tâche du coffre",
                    error);
            return;

         default:
            AuthUtils.saveCrashReport(((UpdateController) owner).app,
                    "mises à jour",
                    error);
            return;
      }
   }
}
