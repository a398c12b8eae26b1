package app.auth;

import android.content.Context;
import android.os.Build;
import api.UpdateVerifier;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Error reports: the last one is kept in noBackupFilesDir, to be shown after a crash and copied
 * by the user from the settings.
 */
public final class AuthUtils {
    private AuthUtils() {
    }

    private static File lastErrorFile(Context context) {
        return new File(context.getNoBackupFilesDir(), "last-error.txt");
    }

    public static void writeLastError(Context context, String report) {
        try {
            Files.write(lastErrorFile(context).toPath(), report.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
        }
    }

    /** The last stored report, or null when there is none. */
    public static String readLastError(Context context) {
        try {
            File file = lastErrorFile(context);
            return file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    /** Lines that describe the phone and the app, with no personal data. */
    public static List getDeviceInfo() {
        List lines = new ArrayList();
        lines.add("Appareil : " + Build.MANUFACTURER + " " + Build.MODEL);
        lines.add("Android : " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        return lines;
    }

    /** Stores the report of an error that the app handled, labelled with where it happened. */
    public static void saveCrashReport(Context context, String where, Throwable error) {
        try {
            writeLastError(context, UpdateVerifier.buildErrorReport(error, where, Thread.currentThread().getName(),
                    getDeviceInfo()));
        } catch (RuntimeException e) {
        }
    }

    /** The message shown to the user for an error. */
    public static String userErrorMessage(Throwable error) {
        if (error instanceof IOException) {
            return "Serveur injoignable. Vérifiez la connexion.";
        }
        String message = error.getMessage();
        return message == null || message.isBlank() ? "Erreur inattendue." : message;
    }

    // issue 7
    /** A font size or spacing in sp, packed as a TextUnit. */
    public static long sp(double sp) {
        return 0x1_0000_0000L | (Float.floatToRawIntBits((float) sp) & 0xffffffffL);
    }

    // issue 10
    /** OTP parameters of an item's "totp" value (Totp.kt); throws when it is unreadable. */
    public static api.OtpParams parseOtpUri(String text) {
        return TotpKt.parseOtpUri(text);
    }

    /** The RFC 6238 code of params at timeMs, with the seconds left in its period (Totp.kt). */
    public static api.OtpCode generateTotp(api.OtpParams params, long timeMs) {
        return TotpKt.generateTotpCode(params, timeMs);
    }

    /** LazyColumn as the item screens call it: the list content on modifier; the other list options keep their defaults. */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object padding, boolean reverse,
            Object vertical, Object horizontal, Object fling, boolean userScroll, kotlin.jvm.functions.Function1 content,
            Object composer, int changed) {
        androidx.compose.ui.platform.UiKit.lazyColumn(modifier, content);
    }
}
