package widgets;

/** Small helpers of the screens: packed offsets and font sizes, the screen host and its message. */
public final class Widgets {
    private Widgets() {
    }

    /** An Offset: x and y as float bits packed in one long. */
    public static long offset(float x, float y) {
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 0xffffffffL);
    }

    /** A TextUnit in sp: unit type 1 in bits 32-39, the value as float bits below. */
    public static long sp(int value) {
        return 0x100000000L | (Float.floatToRawIntBits(value) & 0xffffffffL);
    }

    /** The screen's host (ui.UiScope): runs its actions and keeps the message of the last failure. */
    public static app.auth3.ScreenScope rememberStrings(androidx.compose.runtime.ComposerImpl composer) {
        return (app.auth3.ScreenScope) app.auth.AuthUtils.rememberAuthState(composer);
    }

    /** Shows the host's message, with a button that dismisses it. */
    public static void messageHost(app.auth3.ScreenScope strings, androidx.compose.runtime.ComposerImpl composer, int changed) {
        app.auth.AuthUtils.showErrorMessage((app.auth3.ScreenHost) strings, composer, changed);
    }
}
