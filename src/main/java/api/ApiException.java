package api;

import java.util.Map;
import z2.h_2;

public final class ApiException extends Exception {
    public final int status;
    public final String code;
    public final Map details;

    /**
     * The message goes to Exception, while status, code and details travel alongside for callers
     * to read.
     */
    public ApiException(int status, String code, String message, Map details) {
        super(message);
        h_2.e(code, "code");
        h_2.e(message, "message");
        this.status = status;
        this.code = code;
        this.details = details;
    }
}
