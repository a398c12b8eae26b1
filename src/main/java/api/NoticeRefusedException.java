/*
 * Checked exception that carries only a message, with no extra fields.
 */
package api;

public final class NoticeRefusedException extends Exception {
    public NoticeRefusedException(String message) {
        super(message);
    }
}
