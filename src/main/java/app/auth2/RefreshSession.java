/*
 * Coroutine body whose only work is asking the vault manager to publish its current state. d
 * creates a copy bound to the given continuation, ignoring the value argument, and i runs that
 * copy's l with Unit.
 */
package app.auth2;

public final class RefreshSession extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final VaultManager model;

   public RefreshSession(VaultManager model, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.model = model;
   }

   @Override
   public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
      return new RefreshSession(this.model, continuation);
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      ((RefreshSession)this.d((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).l(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object l(Object result) {
      app.wrap.Y_2.L(result);
      // Nothing is changed here, and any exception from publishState propagates out of l.
      this.model.publishState();
      return kotlin.Unit.INSTANCE;
   }
}
