package api;

public final class ExportException extends Exception {
    /**
     * A checked exception, so callers must declare it or catch it.
     */
    public ExportException(String message) {
        super(message);
    }
}
