package api;

import java.net.HttpURLConnection;

import base.VoidResult;
import kotlin.jvm.functions.Function3;

/**
 * Handles one stream event: tracks the last event id, closes the connection on "hello"
 * when enabled, and records and forwards every other named event.
 */
public final class EventHandler implements Function3 {
   public final EventReporter owner;
   public final boolean enabled;

   public EventHandler(EventReporter owner, boolean myonly) {
      this.owner = owner;
      this.enabled = myonly;
   }

   @Override
   public final Object invoke(Object rawName, Object rawData, Object rawId) {
      EventReporter owner = this.owner;
      boolean enabled = this.enabled;
      String name = (String) rawName;
      String data = (String) rawData;
      String id = (String) rawId;
      if (id != null && !id.equals(owner.ticket)) {
         owner.ticket = id;
         owner.sink.invoke(id);
      }

      if (!name.equals("")) {
         if (name.equals("hello")) {
            if (enabled) {
               ApiClient client = owner.client;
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
      return VoidResult.INSTANCE;
   }
}
