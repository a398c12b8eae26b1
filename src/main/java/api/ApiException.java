/*
 * Carries an error with an integer status, a required code and message, and optional details. The
 * shorter constructors pass null for the details.
 */
package api;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ApiException extends Exception {
    public final int status;
    public final String code;
    public final Map details;

    public ApiException(int status, String code, String message, Map details) {
        super(message);
        Intrinsics.checkNotNullParameter(code, "code");
        Intrinsics.checkNotNullParameter(message, "message");
        this.status = status;
        this.code = code;
        this.details = details;
    }

    public ApiException(int status, String code, String message) {
        this(status, code, message, null);
    }

    /** A refusal decided by the app itself, with no HTTP status. */
    public ApiException(String message) {
        // Status 0 with code "client" lets callers tell these apart from errors that arrive with a
        // real status.
        this(0, "client", message, null);
    }
}
