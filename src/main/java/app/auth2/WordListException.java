/*
 * Checked exception that carries only a message and no cause.
 */
package app.auth2;

public final class WordListException extends Exception {

    public WordListException(String message) {
        super(message);
    }
}
