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
    /** OTP parameters of an item's "totp" value: an otpauth:// URI or a bare base32 secret; null when unreadable. */
    public static api.OtpParams parseOtpUri(String text) {
        try {
            String s = text.trim();
            if (!s.regionMatches(true, 0, "otpauth://", 0, 10)) {
                byte[] secret = api.ByteCodec.decodeBase32(s);
                return secret.length == 0 ? null : new api.OtpParams(secret, "SHA1", 6, 30, null, null, false);
            }
            android.net.Uri uri = android.net.Uri.parse(s);
            String secretText = uri.getQueryParameter("secret");
            if (secretText == null) {
                return null;
            }
            byte[] secret = api.ByteCodec.decodeBase32(secretText);
            String algorithm = uri.getQueryParameter("algorithm");
            algorithm = algorithm == null ? "SHA1" : algorithm.toUpperCase(java.util.Locale.ROOT);
            String digits = uri.getQueryParameter("digits");
            String period = uri.getQueryParameter("period");
            int d = digits == null ? 6 : Integer.parseInt(digits);
            int p = period == null ? 30 : Integer.parseInt(period);
            String label = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
            int colon = label.indexOf(':');
            String account = colon >= 0 ? label.substring(colon + 1).trim() : label;
            String issuer = uri.getQueryParameter("issuer");
            if (issuer == null && colon >= 0) {
                issuer = label.substring(0, colon);
            }
            if (secret.length == 0 || d < 6 || d > 10 || p <= 0 || !java.util.Arrays.asList("SHA1", "SHA256", "SHA512").contains(algorithm)) {
                return null;
            }
            return new api.OtpParams(secret, algorithm, d, p, issuer, account.isEmpty() ? null : account, false);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The RFC 6238 code of params at timeMs, with the seconds left in its period. */
    public static api.OtpCode generateTotp(api.OtpParams params, long timeMs) {
        long seconds = Math.floorDiv(timeMs, 1000L);
        long counter = seconds / params.periodSeconds;
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("Hmac" + params.algorithm);
            mac.init(new javax.crypto.spec.SecretKeySpec(params.secret, "RAW"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(counter).array());
            int offset = hash[hash.length - 1] & 0xF;
            int binary = ((hash[offset] & 0x7F) << 24) | ((hash[offset + 1] & 0xFF) << 16)
                    | ((hash[offset + 2] & 0xFF) << 8) | (hash[offset + 3] & 0xFF);
            String code = Long.toString(binary % (long) Math.pow(10, params.digits));
            while (code.length() < params.digits) {
                code = "0" + code;
            }
            int remaining = (int) (params.periodSeconds - seconds % params.periodSeconds);
            return new api.OtpCode(remaining, params.periodSeconds, code);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** LazyColumn as the item screens call it: the list content on modifier; the other list options keep their defaults. */
    public static void lazyColumn(androidx.compose.ui.Modifier modifier, Object state, Object padding, boolean reverse,
            Object vertical, Object horizontal, Object fling, boolean userScroll, kotlin.jvm.functions.Function1 content,
            Object composer, int changed) {
        androidx.compose.ui.platform.UiKit.lazyColumn(modifier, content);
    }
}
