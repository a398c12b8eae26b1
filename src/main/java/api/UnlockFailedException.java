package api;

/**
 * An unlock refused because of what was typed (IncorrectPhraseException is one).
 */
public class UnlockFailedException extends IllegalArgumentException {
    public UnlockFailedException(String message) {
        super(message);
    }
}
