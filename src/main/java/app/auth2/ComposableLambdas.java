package app.auth2;

/** Lambdas composables des dialogues (boutons et textes). */
public abstract class ComposableLambdas {
    /**
     * Each constant pairs a fixed integer and false with one shared lambda instance. They are
     * built once at class load, so every use gets the same object.
     */
    public static final X.a_2 REACTIVATE_BUTTON =
            new X.a_2(1741584313, ButtonLambda.REACTIVATE, false);
    public static final X.a_2 NO_BUTTON =
            new X.a_2(-1164088969, ButtonLambda.NO, false);
    public static final X.a_2 FAST_UNLOCK_TEXT =
            new X.a_2(-1423554222, DialogTextLambda.FAST_UNLOCK_PROMPT, false);
    public static final X.a_2 KEYSTORE_RESET_TEXT =
            new X.a_2(-728907215, DialogTextLambda.KEYSTORE_RESET_NOTE, false);
    public static final X.a_2 ALLOW_BUTTON =
            new X.a_2(-1223545040, ButtonLambda.ALLOW, false);
    public static final X.a_2 LATER_BUTTON =
            new X.a_2(-1846826642, ButtonLambda.LATER, false);
    public static final X.a_2 ALERTS_TEXT =
            new X.a_2(-2084831607, DialogTextLambda.ALERTS_STANDBY, false);
    public static final X.a_2 BACKGROUND_TEXT =
            new X.a_2(-248988760, DialogTextLambda.BACKGROUND_NOTE, false);
}
