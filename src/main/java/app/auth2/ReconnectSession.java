/*
 * Coroutine body that refreshes the ticket through Liaison and then re-applies the vault manager's
 * current phase. d makes a copy bound to a new continuation, and i runs that copy's l with Unit.
 */
package app.auth2;

public final class ReconnectSession extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {

   public final VaultManager model;

   public ReconnectSession(VaultManager model, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.model = model;
   }

   @Override
   public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
      return new ReconnectSession(this.model, continuation);
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      ((ReconnectSession)this.d((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).l(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object l(Object result) {
      app.wrap.Y_2.L(result);
      Liaison.refreshTicket();
      VaultManager manager = this.model;
      // The phase is read from the state flow only after refreshTicket returns, so applyPhase gets
      // the value current at that point.
      manager.applyPhase(((VaultState)manager.stateFlow.getValue()).phase);
      return kotlin.Unit.INSTANCE;
   }
}
