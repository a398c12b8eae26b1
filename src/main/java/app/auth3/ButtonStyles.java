package app.auth3;

import o0.ButtonStyle;

/** Colours of the app's particular buttons. */
public final class ButtonStyles {
    /** The "Examiner la demande" button of a login-request banner. */
    public static final ButtonStyle reviewButton = new ButtonStyle() {
    };

    private ButtonStyles() {
    }
}
