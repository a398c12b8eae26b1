/*
 * Keeps one daemon thread reading the server's event stream for the current vault session, and
 * keeps the ticket that stream uses up to date. start builds an EventReporter through
 * createSession. That reporter gets a fresh ApiClient, the stored last event marker, a reference
 * to ticket() and DeviceEventHandler(0) for incoming events. start then registers a network
 * callback once and runs the reporter on a new thread. stop interrupts that thread, disconnects
 * its event connection and unregisters the callback. All of this state lives in static fields, and
 * start and stop are synchronized on the single instance.
 */
package app.auth2;

import android.content.ContextWrapper;
import android.net.ConnectivityManager;

import api.AccountValidator;
import api.ApiClient;
import api.EventReporter;
import api.VaultSession;

import app.common.MethodRef;
import app.common.RunnableTask;
import core.AppContainer;
import app.net.NetworkWatcher;
import app.safe.support2.SafeUtils;

import java.net.HttpURLConnection;
import java.util.Map;
import java.util.Objects;

/** Connexion d'arrière-plan au flux d'événements du serveur, et renouvellement de son ticket. */
public final class Liaison {

  /**
   * A null or dead thread is what lets start create a new one.
   */
  public static volatile Thread thread;
  public static volatile EventReporter session;
  public static volatile boolean running;
  public static volatile String status = "";
  public static NetworkWatcher networkCallback;
  public static final Liaison instance = new Liaison();
  public static final Object lock = new Object();

  /** Demande un nouveau ticket quand celui gardé pour ce serveur expire dans moins de 7 jours. */
  public static void refreshTicket() {
    // Nothing is renewed without a session that holds keys.
    VaultSession vaultSession = currentVault().session;
    if (vaultSession == null) return;
    if (vaultSession.keys == null) return;
    try {
      SafeStateStore store = currentVault().storage;
      String base = vaultSession.apiClient.baseUrl;
      long now = System.currentTimeMillis();
      Map ticket = SafeUtils.asMap(store.get("app:ticket"));
      long left = 0L;
      // A stored ticket counts only for the current server; a ticket for another origin leaves
      // left at 0, which forces a renewal.
      if (ticket != null && base != null && Objects.equals(SafeUtils.stringValue(ticket, "origin"), base)) {
        Long exp = SafeUtils.getLong(ticket, "exp");
        // exp is in seconds. If exp lies 3 days ahead, left is about 259200000 ms, which is below
        // 604800000 (7 days), so a new ticket is requested.
        left = Math.max(0L, (exp != null ? exp : 0L) * 1000 - now);
      }
      if (left > 604800000L) return;
      Map fresh;
      // The request is made under the session lock, after the session is made sure to be unlocked.
      synchronized (vaultSession) {
        vaultSession.ensureUnlocked();
        ApiClient apiClient = vaultSession.apiClient;
        fresh = apiClient.requestMap("POST", "/v1/events/ticket", null, Boolean.TRUE);
      }
      // Any failure is swallowed, and the stored ticket then stays as it was.
      AccountValidator.saveTicket(store, fresh, vaultSession.apiClient.baseUrl);
    } catch (Exception ignored) {
    }
  }

  public static VaultManager currentVault() {
    return AppContainer.graph().vaultManager();
  }

  /** Ticket lu depuis le dépôt pour le serveur de la session courante. */
  public static String ticket() {
    String ticket = null;
    try {
      SafeStateStore store = currentVault().storage;
      VaultSession vaultSession = currentVault().session;
      ApiClient client;
      String base;
      // With no session or client, base is null and that null is passed to loadTicket; any
      // exception makes the method return null.
      if (vaultSession != null && (client = vaultSession.apiClient) != null) {
        base = client.baseUrl;
      } else {
        base = null;
      }
      ticket = AccountValidator.loadTicket(store, base);
    } catch (Exception ignored) {
    }
    return ticket;
  }

  public final EventReporter createSession() {
    VaultManager vault = currentVault();
    VaultSession vaultSession = vault.session;
    if (vaultSession == null || vaultSession.apiClient == null
        || vaultSession.apiClient.baseUrl == null) {
      return null;
    }
    // The reporter gets its own client on the same base URL rather than the session's client.
    ApiClient client = new ApiClient(vaultSession.apiClient.baseUrl);
    String last = null;
    try {
      // The stored "last" marker is passed on; it is null when absent or unreadable.
      Map events = SafeUtils.asMap(currentVault().storage.get("app:events"));
      if (events != null) {
        last = SafeUtils.stringValue(events, "last");
      }
    } catch (Exception ignored) {
    }
    return new EventReporter(
        client,
        last,
        new MethodRef(0, this, Liaison.class, "ticket", "ticket()Ljava/lang/String;", 0, 7),
        new LambdaDispatcher(0),
        new DeviceEventHandler(0));
  }

  public final synchronized void start(ContextWrapper ctx) {
    Thread current = thread;
    // Runs only when no live thread exists and the app should stay connected. A null session from
    // createSession returns before any field changes.
    if (current == null || !current.isAlive()) {
      if (AppContainer.shouldStayConnected()) {
        EventReporter s = createSession();
        if (s == null) return;
        session = s;
        running = true;
        // The callback is registered only once; if registration fails the field stays null, and a
        // later start tries again.
        if (networkCallback == null) {
          ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
          NetworkWatcher cb = new NetworkWatcher();
          try {
            cm.registerDefaultNetworkCallback(cb);
            networkCallback = cb;
          } catch (Exception ignored) {
          }
        }
        Thread t = new Thread(new RunnableTask(11, s), "coffrex-liaison");
        // As a daemon, this thread does not hold the process open.
        t.setDaemon(true);
        thread = t;
        t.start();
      }
    }
  }

  /**
   * Clears running and the thread before closing the connection. Interrupting alone does not end a
   * blocking socket read, so the event connection is also disconnected.
   */
  public final synchronized void stop(ContextWrapper ctx) {
    running = false;
    Thread t = thread;
    if (t != null) t.interrupt();
    thread = null;
    EventReporter s = session;
    if (s != null) {
      ApiClient c = s.client;
      try {
        HttpURLConnection conn = c.eventConnection;
        if (conn != null) conn.disconnect();
      } catch (Exception ignored) {
      }
    }
    NetworkWatcher cb = networkCallback;
    if (cb != null) {
      try {
        ctx.getSystemService(ConnectivityManager.class).unregisterNetworkCallback(cb);
      } catch (Exception ignored) {
      }
    }
    // Cleared even when unregistering failed; the session field is left in place.
    networkCallback = null;
    status = "Arrêtée";
  }
}
