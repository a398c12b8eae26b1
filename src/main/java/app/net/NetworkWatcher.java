package app.net;

import android.net.ConnectivityManager;
import android.net.Network;

import app.auth2.Liaison;

/** Wakes the link thread from its wait as soon as a network comes back. */
public final class NetworkWatcher extends ConnectivityManager.NetworkCallback {
    @Override
    public void onAvailable(Network network) {
        synchronized (Liaison.lock) {
            Liaison.lock.notifyAll();
        }
    }
}
