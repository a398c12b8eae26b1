/*
 * Background job that loads the public suffix list, opens an event session through the link and
 * sends its pending events. Failures are stored as a crash report rather than failing the job.
 */
package com.valdalia.safe;

import S1.g_2;
import S1.n_2;

import core.AppContainer;

import app.auth.AuthUtils;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.net.HttpURLConnection;

import app.auth2.Liaison;

import api.ApiException;
import api.EventReporter;

public final class LinkWorker extends Worker {
    public LinkWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
    }

    @Override
    public final n_2 f() {
        try {
            if (!AppContainer.isReady()) {
                // Returns the same result as the normal path, so an unready container is not
                // reported as a failure.
                return new n_2(g_2.c);
            }
            AppContainer.app().loadPublicSuffixList();
            Liaison liaison = Liaison.instance;
            if (AppContainer.isReady()) {
                EventReporter session = liaison.createSession();
                if (session != null) {
                    try {
                        // The true argument is passed on every run of this job.
                        session.sendEvents(true);
                    } catch (Exception e) {
                        // 401 : ticket refusé
                        if (e instanceof ApiException && ((ApiException) e).status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                            // On a 401 the stored "app:ticket" entry is dropped. A failed removal
                            // is swallowed, so the relink notification below is still shown.
                            try {
                                Liaison.currentVault().storage.remove("app:ticket");
                            } catch (Exception unused) {
                            }
                            Liaison.currentVault().showRelinkNotification();
                        }
                    }
                }
            }
        } catch (Exception e) {
            AuthUtils.saveCrashReport(J, "relevé de secours", e);
        }
        return new n_2(g_2.c);
    }
}
