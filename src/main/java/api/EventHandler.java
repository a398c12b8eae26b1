/*
 * Acts as the three-argument callback for each parsed stream event, receiving its name, data and
 * id, and updates the shared EventReporter. It changes the reporter's ticket and recent-event log
 * and, on hello, the client's open event connection.
 */
package api;

import java.net.HttpURLConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Handles one stream event: tracks the last event id, closes the connection on "hello"
 * when closeOnHello is set, and records and forwards every other named event.
 */
public final class EventHandler implements Function3 {
   public final EventReporter owner;
   public final boolean closeOnHello;

   public EventHandler(EventReporter owner, boolean closeOnHello) {
      this.owner = owner;
      this.closeOnHello = closeOnHello;
   }

   @Override
   public final Object invoke(Object rawName, Object rawData, Object rawId) {
      EventReporter owner = this.owner;
      boolean closeOnHello = this.closeOnHello;
      String name = (String) rawName;
      String data = (String) rawData;
      String id = (String) rawId;
      // A non-null id that differs from the stored ticket replaces it and is pushed to sink. An id
      // equal to the current ticket is therefore not sent again.
      if (id != null && !id.equals(owner.ticket)) {
         owner.ticket = id;
         owner.sink.invoke(id);
      }

      // An event with an empty name only updates the ticket; it is neither logged nor forwarded.
      if (!name.equals("")) {
         if (name.equals("hello")) {
            if (closeOnHello) {
               ApiClient client = owner.client;
               // Any exception from reading or disconnecting the connection is swallowed, so the
               // handler still returns Unit.
               try {
                  HttpURLConnection connection = client.eventConnection;
                  if (connection != null) {
                     connection.disconnect();
                  }
               } catch (Exception e) {
               }
            }
         } else {
            owner.recordEvent('e');
            owner.listener.invoke(name, data);
         }
      }
      return Unit.INSTANCE;
   }
}
