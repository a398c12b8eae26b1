// The biometric sensor of the device stand-in: a shown prompt waits here until the host answers it.
package androidx.biometric;

import s.n_2;
import s.u_2;

public final class BiometricHost {
    private static n_2 shown;

    private BiometricHost() {
    }

    public static synchronized void show(n_2 fragment) {
        shown = fragment;
    }

    /** Host: title and subtitle of the prompt waiting for an answer, or null. */
    public static synchronized String pending() {
        if (shown == null) return null;
        i0.h_2 info = shown.y0.d;
        CharSequence subtitle = info.subtitle;
        return info.title + (subtitle == null || subtitle.length() == 0 ? "" : " — " + subtitle);
    }

    /**
     * Host: success hands the prompt's crypto object (the app's cipher) to the app's callback;
     * failure is the user cancelling (code 13 with a cancel button, else 10). False if no prompt waits.
     */
    public static boolean answer(boolean success) {
        n_2 fragment;
        synchronized (BiometricHost.class) {
            fragment = shown;
            shown = null;
        }
        if (fragment == null) return false;
        u_2 model = fragment.y0;
        app.wrap.D_2 callback = model.c;
        if (success) {
            b2.i_2 crypto = model.e instanceof b2.i_2 ? (b2.i_2) model.e : null;
            model.b.execute(() -> callback.T(new s.q_2(crypto)));
        } else {
            CharSequence negative = model.i != null ? model.i : model.d.negativeText;
            int code = negative != null ? 13 : 10;
            CharSequence message = negative != null ? negative : "Authentication canceled by user.";
            model.b.execute(() -> callback.S(code, message));
        }
        return true;
    }
}
