/*
 * Coroutine body that syncs one given session and then brings the manager's settings and state up
 * to date. It sets a boolean argument of VaultState.copy to true in the state flow, runs syncNow
 * under the session's lock, rewrites the settings entry list from the manager's current session,
 * refreshes alerts, sets that boolean back to false and publishes state. Exceptions from the sync
 * and from the settings rewrite are swallowed, so the later steps run even when they fail.
 */
package app.auth2;

import api.VaultSession;

import settings.SettingsStore;

import java.util.ArrayList;

public final class SyncTask extends s2.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final VaultManager model;
   public final VaultSession session;

   public SyncTask(VaultManager model, VaultSession session, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.model = model;
      this.session = session;
   }

   @Override
   public final kotlin.coroutines.Continuation d(Object value, kotlin.coroutines.Continuation continuation) {
      return new SyncTask(this.model, this.session, continuation);
   }

   @Override
   public final Object i(Object scope, Object continuation) {
      ((SyncTask)this.d((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation))
              .l(kotlin.Unit.INSTANCE);
      return kotlin.Unit.INSTANCE;
   }

   @Override
   public final Object l(Object result) {
      app.wrap.Y_2.L(result);
      L2.StateFlowImpl flow = this.model.stateFlow;
      VaultState current = (VaultState)flow.getValue();
      VaultState updated = VaultState.copy(current,
              null,
              null,
              null,
              0L,
              null,
              false,
              false,
              null,
              true,
              null,
              null,
              null,
              3839);
      flow.updateState(null, updated);

      try {
         VaultSession target = this.session;
         // Locking the session object keeps syncNow from overlapping other code synchronized on
         // the same session.
         synchronized(target) {
            target.syncNow();
         }
      } catch (Exception e) {
      }

      // Uses the manager's current session, which need not be the one just synced. The rewrite is
      // skipped when it is null or has no keys.
      VaultSession local = this.model.session;
      if (local != null && local.keys != null) {
         try {
            SettingsStore settings = this.model.settings;
            Iterable entries = settings.getEntries();
            ArrayList kept = new ArrayList();

            // Keep the "app:" entries and append the session's per-app list.
            for (Object entry : entries) {
               // Case-sensitive prefix test. For entries ["app:a", "x"] and a session list ["y"],
               // the stored result is ["app:a", "y"].
               if (kotlin.text.StringsKt.startsWith((String)entry, "app:", false)) {
                  kept.add(entry);
               }
            }

            settings.setEntries(kotlin.collections.CollectionsKt.plus(kept, local.listNeverSites()));
         } catch (Exception e) {
         }
      }

      this.model.refreshAlerts();
      flow = this.model.stateFlow;
      current = (VaultState)flow.getValue();
      // The state is read again after refreshAlerts so the copy starts from the latest value, with
      // the same flag now false.
      updated = VaultState.copy(current,
              null,
              null,
              null,
              0L,
              null,
              false,
              false,
              null,
              false,
              null,
              null,
              null,
              3839);
      flow.updateState(null, updated);
      this.model.publishState();
      return kotlin.Unit.INSTANCE;
   }
}
