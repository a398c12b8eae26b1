package api;

public final class ImportException extends Exception {
    /**
     * A checked exception, so callers must declare it or catch it.
     */
    public ImportException(String message) {
        super(message);
    }
}
