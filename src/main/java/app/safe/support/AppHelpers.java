package app.safe.support;

/**
 * Helpers the screens and the api code call by one name.
 */
public final class AppHelpers {
    private AppHelpers() {
    }

    public static int coerceInInt(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }
}
