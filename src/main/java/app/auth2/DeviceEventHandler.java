/*
 * Reacts to named events from the server when kind is 0, and otherwise compares two KeyBytes.
 * Event handling reads the vault manager from the AppContainer graph and works out one readiness
 * flag from its session. Device add and revoke events, and account export events, post
 * notifications in every case. The approve, seq and reset events touch the vault only when a
 * session with keys exists. The comparison orders byte arrays as unsigned bytes, then by length,
 * and returns a negative, zero or positive int.
 */
package app.auth2;

import L2.StateFlowImpl;

import android.app.Notification;
import android.app.PendingIntent;

import api.KeyBytes;
import api.InvalidDataException;
import api.VaultSession;

import app.common.CodecUtils;
import core.AppContainer;
import app.core.JsonReader;
import app.safe.support2.SafeUtils;
import security.AppHelpers;

import com.valdalia.safe.SafeApp;

import java.io.Serializable;
import java.util.Map;

/**
 * kind 0 : reçoit les événements du serveur (nom, données). Sinon : compare deux suites
 * d'octets, octet par octet non signé, puis par longueur.
 */
public final class DeviceEventHandler implements kotlin.jvm.functions.Function2 {
  /**
   * Set once in the constructor; 0 selects event handling, and any other value selects the byte
   * comparison.
   */
  public final int kind;

  public DeviceEventHandler(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
      switch (kind) {
          case 0: {
              String name = (String) p1;
              String data = (String) p2;
              VaultManager vm = AppContainer.graph().vaultManager();
              VaultSession session = vm.session;
              // True only when a session exists and its keys are non-null; approve, seq and reset
              // use it to decide whether to touch the vault.
              boolean ready = (session != null ? session.keys : null) != null;
              switch (name) {
                case "device.added":
                  // Both device events pass the raw data string on unparsed, with true for added
                  // and false for revoked, whether or not the vault is ready.
                  AppHelpers.notifyDeviceChange(vm.app, data, true);
                  break;
                case "device.revoked":
                  AppHelpers.notifyDeviceChange(vm.app, data, false);
                  break;
                case "approve":
                  // Coffre ouvert : rafraîchir et faire avancer la révision de l'état.
                  if (ready) {
                    vm.refreshAlerts();
                    // Copies the current state with only rev raised by one (rev 7 becomes 8) and
                    // the listed flags, so the published state differs from the previous one.
                    StateFlowImpl mutableState = vm.stateFlow;
                    mutableState.updateState(
                        null,
                        VaultState.copy(
                            (VaultState) mutableState.getValue(), null, null, null,
                            ((VaultState) mutableState.getValue()).rev + 1L, null, false, false,
                            null, false, null, null, null, 4087));
                  }
                  // Sinon, ou sans liaison maintenue : prévenir par une notification.
                  if (!ready || !vm.keepAlive) {
                    // Reached when the vault is closed, or when it is open but keepAlive is false;
                    // the notification always uses the fixed id 2.
                    SafeApp app = vm.app;
                    AppHelpers.createNotificationChannels(app);
                    androidx.core.app.NotificationCompat.Builder builder =
                        AppHelpers.buildSecurityNotification(
                            app, "Connexion demandée",
                            "Un appareil demande à ouvrir votre coffre. "
                                + "Ouvrez Coffrex pour comparer le code, "
                                + "approuver ou refuser.");
                    builder.mContentIntent = AppHelpers.createOpenPendingIntent(app, null, 5);
                    Notification notification = builder.build();
                    AppHelpers.notifySafely(app, 2, notification);
                  }
                  break;
                case "account.export": {
                  SafeApp app = vm.app;
                  AppHelpers.createNotificationChannels(app);
                  Map parsed = null;
                  // Any failure here (malformed JSON, trailing text, or a non-object value) leaves
                  // parsed null, and the notification is still posted with the generic title and
                  // body.
                  try {
                    JsonReader reader = new JsonReader(data);
                    reader.skipWhitespace();
                    Serializable value = reader.readValue(0);
                    reader.skipWhitespace();
                    // After trailing whitespace is skipped, the reader must stand at the end of
                    // the text: "{}" passes, while "{} x" throws and is discarded by the catch.
                    if (reader.position != data.length()) {
                      throw new InvalidDataException("JSON : texte en trop");
                    }
                    parsed = SafeUtils.asMap(value);
                  } catch (Exception ignored) {
                  }
                  // dev is non-null only when the parsed object holds a map under "device".
                  Map dev = SafeUtils.asMap(parsed != null ? parsed.get("device") : null);
                  String deviceName = dev != null ? SafeUtils.stringValue(dev, "name") : null;
                  String label =
                      kotlin.collections.CollectionsKt.joinToString(
                          kotlin.collections.CollectionsKt.listOfNotNull(
                              new String[] {
                                deviceName != null ? kotlin.text.StringsKt.take(deviceName, 40) : null,
                                parsed != null ? SafeUtils.stringValue(parsed, "ip") : null
                              }),
                          ", ", "", "", -1, "...", null);
                  if (label.length() == 0) {
                    label = null;
                  }
                  // Only a Long is taken as the count; a missing or other-typed value counts as 1.
                  // A count of 3 adds " (3 tentatives)" to the title, and 1 adds nothing.
                  Object countValue = parsed != null ? parsed.get("count") : null;
                  Long countLong = countValue instanceof Long ? (Long) countValue : null;
                  long count = countLong != null ? countLong : 1L;
                  String result = parsed != null ? SafeUtils.stringValue(parsed, "result") : null;
                  String verdict;
                  // A missing result and an unknown result both give the generic title.
                  if (result != null) {
                    switch (result) {
                      case "ok":
                        verdict = "Export du coffre effectué";
                        break;
                      case "refused":
                        verdict = "Tentative d’export du coffre refusée";
                        break;
                      case "failed":
                        verdict = "Export du coffre : second facteur refusé";
                        break;
                      default:
                       verdict = "Tentative d’export du coffre";
                        break;
                    }
                  } else {
                    verdict = "Tentative d’export du coffre";
                  }
                  String title =
                      CodecUtils.concat(verdict, count > 1 ? (" (" + count + " tentatives)") : "");
                  PendingIntent openDevices =
                      AppHelpers.createOpenPendingIntent(app, "devices", 7);
                  // A time-derived id, cut to int, so export notifications do not take the fixed
                  // id 2 that approve uses.
                  int uniqueId = (int) System.currentTimeMillis();
                  String body =
                      label != null
                          ? CodecUtils.concat(
                              "Depuis « ", label,
                              " ». Si ce n’est pas vous, déconnectez cet appareil.")
                          : "Si ce n’est pas vous, déconnectez "
                              + "l’appareil en cause.";
                  androidx.core.app.NotificationCompat.Builder builder =
                      AppHelpers.buildSecurityNotification(app, title, body);
                  builder.mContentIntent = openDevices;
                  // The same pending intent serves as the tap target and as an action button.
                  builder.mActions.add(new androidx.core.app.NotificationCompat.Action(openDevices));
                  Notification notification = builder.build();
                  AppHelpers.notifySafely(app, uniqueId, notification);
                  break;
                }
                case "seq":
                  // Un seq qui avance déclenche une fusion ; sinon rien.
                  if (ready) {
                    try {
                      // Text that is not a number gives 0. Because known also defaults to 0 and
                      // the test below is strict, such text never triggers a merge.
                      Long parsedSeq = kotlin.text.StringsKt.toLongOrNull(kotlin.text.StringsKt.trim(data).toString());
                      long seq = parsedSeq != null ? parsedSeq : 0L;
                      boolean changed = false;
                      // Keys are checked again under the session lock, because ready was computed
                      // without holding it.
                      synchronized (session) {
                        if (session.keys != null) {
                          Long known = SafeUtils.getLong(session.getCache(), "seq");
                          // Merges only when the server is ahead: known 12 with seq 13 merges,
                          // while seq 12 or lower does nothing.
                          if ((known != null ? known : 0L) < seq) {
                            changed = session.mergeRemote();
                          }
                        }
                      }
                      // The state is published outside the lock, and only when mergeRemote reports
                      // a change.
                      if (changed) vm.publishState();
                    } catch (Exception ignored) {
                    }
                  }
                  break;
                case "reset":
                  if (ready) {
                    vm.refreshAlerts();
                    vm.launchSync();
                  }
                  break;
                default:
                  break;
              }
              return kotlin.Unit.INSTANCE;
          }
          default: {
              // Unsigned comparison: 0x01 against 0xFF gives 1 - 255 = -254, so left sorts first.
              // When one array is a prefix of the other, the shorter one sorts first, so [1,2]
              // against [1,2,3] gives -1.
              KeyBytes left = (KeyBytes) p1;
              KeyBytes right = (KeyBytes) p2;
              int i = 0;
              byte[] x = left.bytes;
              byte[] y = right.bytes;
              for (int n = Math.min(x.length, y.length); i < n; i++) {
                  int c = (x[i] & 255) - (y[i] & 255);
                  if (c != 0) return c;
              }
              return x.length - y.length;
          }
      }
  }
}
