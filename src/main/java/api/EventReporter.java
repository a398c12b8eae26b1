/*
 * Runs one event-stream session for an ApiClient and holds the shared state its callbacks use: the
 * current event ticket, a sink told of new ticket values, a listener for named events, and a
 * one-hour log of activity codes. sendEvents loads the stored ticket, logs 'c', and passes
 * ActionTask and EventHandler instances that point back at this object to client.streamEvents.
 * Those callbacks then update ticket and log 'b' and 'e' codes here.
 */
package api;

import common.TicketStore;
import app.auth2.DeviceEventHandler;
import app.auth2.LambdaDispatcher;
import java.io.IOException;
import kotlin.Pair;
import kotlin.collections.ArrayDeque;

public final class EventReporter {
   public final ApiClient client;
   /**
    * Declared volatile so that a value replaced by EventHandler is visible to other threads that
    * read it.
    */
   public volatile String ticket;
   public final TicketStore store;
   public final LambdaDispatcher sink;
   public final DeviceEventHandler listener;
   public final ArrayDeque recentEvents;

   public EventReporter(ApiClient client, String ticket, TicketStore store, LambdaDispatcher sink, DeviceEventHandler listener) {
      this.client = client;
      this.ticket = ticket;
      this.store = store;
      this.sink = sink;
      this.listener = listener;
      recentEvents = new ArrayDeque();
   }

   // Keeps the (time, code) pairs of the last hour.
   public final void recordEvent(char code) {
      // Locking on the deque serialises callers, and entries are appended with the current time
      // under that lock, so pruning only the oldest end is enough. An entry 3 600 001 ms older
      // than now is dropped, while one exactly an hour old stays.
      synchronized (this.recentEvents) {
         long now = System.currentTimeMillis();
         this.recentEvents.addLast(new Pair(now, code));
         while (!this.recentEvents.isEmpty()
               && now - ((Number) ((Pair) this.recentEvents.first()).getFirst()).longValue() > 3600000L) {
            this.recentEvents.removeFirst();
         }
      }
   }

   public final void sendEvents(boolean untilHello) {
      try {
         String t = (String) this.store.load();
         // A missing stored ticket becomes an ApiException with status 401 before any connection
         // is attempted.
         if (t == null) {
            throw new ApiException(401, "no_ticket", "Pas de ticket d’événements.", null);
         }

         this.recordEvent('c');

         try {
            // With untilHello set, an IOException is swallowed, since the hello handler's own
            // disconnect can raise one. Without it, the error propagates to the caller.
            this.client.streamEvents(t, 270, this.ticket, new ActionTask(0, this), new EventHandler(this, untilHello));
         } catch (IOException e) {
            if (!untilHello) {
               throw e;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows any exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
