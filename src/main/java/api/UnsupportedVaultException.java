/*
 * Checked exception that carries only a message, with no extra fields.
 */
package api;

public final class UnsupportedVaultException extends Exception {
    public UnsupportedVaultException(String message) {
        super(message);
    }
}
