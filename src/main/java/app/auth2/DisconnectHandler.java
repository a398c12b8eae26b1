/*
 * Runs as a coroutine body that handles this phone being signed out of the vault account: it picks
 * a reconnect message, wipes the current session, stores the message and email in the vault state,
 * and may post a notification. d builds a fresh copy bound to a new continuation, i runs that
 * copy's l directly with Unit, and l does the work. Failures are saved as crash reports and
 * surfaced through the manager's error flow instead of the new state.
 */
package app.auth2;

import security.AppHelpers;

import app.auth.AuthUtils;

import api.VaultSession;

public final class DisconnectHandler extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final VaultManager model;

   public DisconnectHandler(VaultManager model, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.model = model;
   }

   @Override
   public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
      return new DisconnectHandler(this.model, continuation);
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      ((DisconnectHandler)this.d((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).l(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object l(Object result) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      app.wrap.Y_2.L(result);

      try {
         VaultSession session = this.model.session;
         // With no session there is nothing to disconnect. The early return still passes through
         // the finally block, so refreshing is reset, but publishState is skipped.
         if (session == null) {
            return unit;
         }
         // Captured before wipeSession runs, and later stored in the new state next to the
         // message.
         String email = session.currentEmail();
         Boolean accountChanged;

         // null when the reason could not be determined
         try {
            accountChanged = session.isAccountChanged();
         } catch (Exception e) {
            accountChanged = null;
         }

         String message;
         // TRUE gives the passphrase-changed message, FALSE the device-disconnected-from-account
         // message, and null (lookup failed) a message naming both causes.
         if (kotlin.jvm.internal.Intrinsics.areEqual(accountChanged, Boolean.TRUE)) {
            message = "Ce téléphone a été déconnecté (phrase changée sur un autre appareil) : reconnectez-vous.";
         } else if (kotlin.jvm.internal.Intrinsics.areEqual(accountChanged, Boolean.FALSE)) {
            message = "Ce téléphone a été déconnecté du compte depuis un autre appareil : reconnectez-vous.";
         } else {
            if (accountChanged != null) {
               throw new kotlin.NoWhenBranchMatchedException();
            }

            message = "Ce téléphone a été déconnecté (phrase changée sur un autre appareil, ou appareil retiré du compte) : reconnectez-vous.";
         }

         // The session is wiped before the replacement state is pushed into the flow.
         VaultManager.wipeSession(this.model, session);
         L2.StateFlowImpl flow = this.model.stateFlow;
         VaultState state = (VaultState)flow.getValue();
         state = VaultState.copy(state,
                 null,
                 null,
                 null,
                 0L,
                 null,
                 false,
                 false,
                 null,
                 false,
                 message,
                 email,
                 null,
                 511);
         flow.updateState(null, state);
         // The notification is posted only when keepAlive is false. Otherwise the message reaches
         // the rest of the shown code only through the state flow.
         if (!this.model.keepAlive) {
            AppHelpers.notifyReconnectRequired(this.model.app, message);
         }
      } catch (Exception e) {
         // Any exception above marks data as not loaded and pushes the last stored error text to
         // the error flow, falling back to the exception's class name when none is stored.
         AuthUtils.saveCrashReport(this.model.app, "déconnexion du téléphone", e);
         this.model.dataLoaded = false;
         VaultManager manager = this.model;
         L2.StateFlowImpl errors = manager.errorFlow;
         String error = AuthUtils.readLastError(manager.app);
         if (error == null) {
            error = e.getClass().getName();
         }

         errors.updateState(null, error);
         return unit;
      } finally {
         // Runs on every exit, including the early return and the catch path.
         this.model.refreshing.set(false);
      }

      // Reached only when the try block completes without the early return or an exception.
      this.model.publishState();
      return unit;
   }
}
