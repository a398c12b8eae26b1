package com.valdalia.safe;

import core.AppContainer;

import compat.ForegroundCompat;

import app.auth.AuthUtils;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.os.IBinder;

import security.AppHelpers;

import app.auth2.Liaison;

import app.safe.support2.SafeUtils;

public final class LinkService extends Service {
    /**
     * Cleared on every stop or failure path below.
     */
    public static volatile boolean running;

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onDestroy() {
        running = false;
        try {
            Liaison.instance.stop(this);
        } catch (Exception unused) {
        }
        super.onDestroy();
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            int sdk = Build.VERSION.SDK_INT;
            Notification notification = AppHelpers.buildLinkNotification(this);
            // FOREGROUND_SERVICE_TYPE_SPECIAL_USE à partir d'Android 14
            int type = sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE ? ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE : 0;
            // Going to the foreground comes first. If that throws, relaunch is left to scheduled
            // work (only once the container is ready), and START_NOT_STICKY keeps the system
            // from restarting the service.
            if (sdk >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundCompat.startForegroundApi34(this, notification, type);
            } else if (sdk >= Build.VERSION_CODES.Q) {
                ForegroundCompat.startForegroundApi29(this, notification, type);
            } else {
                startForeground(1, notification);
            }
        } catch (Exception unused) {
            running = false;
            try {
                if (AppContainer.isReady()) {
                    SafeUtils.scheduleRelaunchWork(this);
                }
            } catch (Exception ignored) {
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        // The notification is already up, so it is removed (STOP_FOREGROUND_REMOVE) before
        // stopping.
        if (!AppContainer.isReady()) {
            running = false;
            try {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } catch (Exception ignored) {
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        try {
            Liaison.instance.start(this);
            // START_STICKY lets the system recreate the service after it is killed while the
            // link runs.
            return START_STICKY;
        } catch (Exception e) {
            AuthUtils.saveCrashReport(this, "service de liaison", e);
            running = false;
            try {
                stopForeground(STOP_FOREGROUND_REMOVE);
            } catch (Exception ignored) {
            }
            stopSelf();
            return START_NOT_STICKY;
        }
    }
}
