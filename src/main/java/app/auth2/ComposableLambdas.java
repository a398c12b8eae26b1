/*
 * Holds the dialog button and text lambdas as shared ComposableLambdaImpl singletons. Each one
 * wraps a single ButtonLambda or DialogTextLambda instance under its own fixed integer key. They
 * are created once when the class initializes, so callers reuse the same objects wherever a
 * composable slot is needed.
 */
package app.auth2;

/** Lambdas composables des dialogues (boutons et textes). */
public abstract class ComposableLambdas {
    /**
     * The button wrappers hold ButtonLambda, a three-argument function. The text wrappers hold
     * DialogTextLambda, a two-argument one, so each slot must receive the matching kind of
     * wrapper.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl REACTIVATE_BUTTON =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(1741584313, ButtonLambda.REACTIVATE, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl NO_BUTTON =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1164088969, ButtonLambda.NO, false);
    /**
     * FAST_UNLOCK_TEXT and KEYSTORE_RESET_TEXT carry the fast-unlock reactivation title and its
     * explanation. ALERTS_TEXT and BACKGROUND_TEXT carry the battery-optimisation title and its
     * explanation.
     */
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl FAST_UNLOCK_TEXT =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1423554222, DialogTextLambda.FAST_UNLOCK_PROMPT, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl KEYSTORE_RESET_TEXT =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-728907215, DialogTextLambda.KEYSTORE_RESET_NOTE, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ALLOW_BUTTON =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1223545040, ButtonLambda.ALLOW, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl LATER_BUTTON =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-1846826642, ButtonLambda.LATER, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl ALERTS_TEXT =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-2084831607, DialogTextLambda.ALERTS_STANDBY, false);
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl BACKGROUND_TEXT =
            new androidx.compose.runtime.internal.ComposableLambdaImpl(-248988760, DialogTextLambda.BACKGROUND_NOTE, false);
}
