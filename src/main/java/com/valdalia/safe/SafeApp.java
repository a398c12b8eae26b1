/*
 * Application entry point that creates the shared vault and update controller. It installs a crash
 * handler that wraps the previous default handler. When a pending crash marker exists, the last
 * stored error is pushed to the vault's error flow instead of loading local data. A process
 * lifecycle observer is registered last. The getters throw until onCreate has assigned their
 * fields.
 */
package com.valdalia.safe;

import tasks.StartupTask;

import kotlin.text.Charsets;

import app.control.UpdateController;

import L2.StateFlowImpl;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.auth2.AppLifecycleObserver;
import app.auth2.CrashHandler;
import app.auth2.SafeStateStore;
import app.auth2.VaultManager;

import data.PublicSuffixList;

import app.auth.AuthUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

import kotlin.jvm.internal.Intrinsics;

public final class SafeApp extends Application {
    public static SafeApp instance;

    public VaultManager vault;

    public UpdateController updater;

    /** Charge la liste publique des suffixes. */
    public final void loadPublicSuffixList() {
        // The list is loaded lazily, once per process: the null check runs under
        // PublicSuffixList.lock, so concurrent callers never parse psl.txt twice. Any failure is
        // rethrown unchecked.
        try {
            synchronized (PublicSuffixList.lock) {
                if (PublicSuffixList.rules == null) {
                    InputStream stream = getAssets().open("psl.txt");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(stream, charset);
                    PublicSuffixList.load(kotlin.io.TextStreamsKt.readText(new BufferedReader(reader, 8192)));
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final UpdateController getUpdater() {
        UpdateController updater = this.updater;
        if (updater != null) {
            return updater;
        } else {
            // Raises Kotlin's uninitialized-property error; the throw null only satisfies Java's
            // flow check.
            Intrinsics.throwUninitializedPropertyAccessException("updater");
            throw null;
        }
    }

    public final VaultManager getVault() {
        VaultManager vault = this.vault;
        if (vault != null) {
            return vault;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("vault");
            throw null;
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // instance is assigned before anything else, so code started below can already reach the
        // application.
        instance = this;

        final Context appContext = this.getApplicationContext();
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(appContext, previous));

        // The startup thread begins before the vault is created.
        new Thread(new StartupTask(12, this)).start();
        this.vault = new VaultManager(this, new SafeStateStore(this));

        this.updater = new UpdateController(this, getVault().settings);

        boolean crashPending = false;
        try {
            // A failure to check the marker counts as no pending crash.
            crashPending = new File(this.getNoBackupFilesDir(), "crash-pending").exists();
        } catch (Exception e) {
        }
        if (crashPending) {
            final VaultManager vaultManager = getVault();
            String text = AuthUtils.readLastError(this);
            // A fixed message is used when no last error was recorded.
            if (text == null) {
                text = "Coffre Exemple s’est arrêté au dernier lancement.";
            }
            vaultManager.locked = false;
            StateFlowImpl errorFlow = vaultManager.errorFlow;
            errorFlow.updateState(null, text);
        } else {
            getVault().loadLocalData();
        }
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppLifecycleObserver(this));
    }

    // Relance une exception vérifiée sans la déclarer.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure turns the cast into a no-op, so the original throwable, checked or not,
        // propagates unchanged.
        throw (T) thrown;
    }
}
