package app.common;

import api.ApiException;
import api.EventReporter;
import app.auth2.Liaison;
import app.auth2.VaultManager;

/** Runnable bodies chosen by kind; 11 is the loop of the "coffrex-liaison" thread. */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;

    public RunnableTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        EventReporter reporter = (EventReporter) target;
        // Waits between attempts double from 2 s up to 5 min; a stream that ended normally or a
        // network coming back (NetworkWatcher) shortens them.
        long wait = 2000L;
        while (Liaison.running && !Thread.currentThread().isInterrupted()) {
            try {
                Liaison.refreshTicket();
                Liaison.status = "connectée";
                // Returns when the server or the network ends the stream.
                reporter.sendEvents(false);
                wait = 2000L;
                Liaison.status = "reconnexion";
            } catch (Exception e) {
                if (!Liaison.running) break;
                // 401: the ticket was refused; it is removed and the relink notification shown.
                if (e instanceof ApiException && ((ApiException) e).status == 401) {
                    VaultManager vm = Liaison.currentVault();
                    try {
                        vm.storage.remove("app:ticket");
                    } catch (Exception ignored) {
                    }
                    vm.showRelinkNotification();
                    Liaison.status = "ticket refusé";
                    Liaison.running = false;
                    break;
                }
                Liaison.status = "hors ligne, nouvel essai dans " + wait / 1000 + " s";
            }
            try {
                synchronized (Liaison.lock) {
                    if (Liaison.running) Liaison.lock.wait(wait);
                }
            } catch (InterruptedException e) {
                break;
            }
            wait = Math.min(wait * 2, 300000L);
        }
    }
}
