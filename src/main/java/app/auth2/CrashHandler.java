package app.auth2;

import android.content.Context;

import api.UpdateVerifier;
import app.auth.AuthUtils;

import java.io.File;

/** Enregistre une fiche de plantage et un fichier-drapeau, puis relaie au gestionnaire
 *  d'origine. */

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Context context;
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Context context, Thread.UncaughtExceptionHandler defaultHandler) {
        this.context = context;
        this.defaultHandler = defaultHandler;
    }

    /**
     * Failures while writing the report are swallowed, so the handler passed in is always reached.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // Aucune exception ne doit sortir d'ici : le gestionnaire d'origine doit toujours être appelé.
        try {
            Context ctx = context;
            String name = t.getName();
            AuthUtils.writeLastError(ctx, UpdateVerifier.buildErrorReport(e, "plantage", name, AuthUtils.getDeviceInfo()));
            // Fichier-drapeau horodaté du plantage.
            kotlin.io.FilesKt.writeText(new java.io.File(ctx.getNoBackupFilesDir(), "crash-pending"), String.valueOf(System.currentTimeMillis()), kotlin.text.Charsets.UTF_8);
        } catch (Throwable ignored) { }
        Thread.UncaughtExceptionHandler defaultHandler = this.defaultHandler;
        // With a null handler, nothing runs after the record is written.
        if (defaultHandler != null) defaultHandler.uncaughtException(t, e);
    }
}
