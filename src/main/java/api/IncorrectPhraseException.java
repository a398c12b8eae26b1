/*
 * Subtype of UnlockFailedException that always carries the same fixed message.
 */
package api;

public final class IncorrectPhraseException extends UnlockFailedException {
    public IncorrectPhraseException() {
        super("Phrase incorrecte.");
    }
}
