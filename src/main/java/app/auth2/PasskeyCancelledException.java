package app.auth2;

/** The user closed the passkey prompt. */
public final class PasskeyCancelledException extends Exception {
    public PasskeyCancelledException(String message) {
        super(message);
    }
}
