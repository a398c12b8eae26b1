/*
 * Produces the title and body texts of two dialogs as a Compose function of the composer and its
 * changed flags, picking one fixed French string by kind. Kinds 0 and 1 are the prompt and the
 * explanation for re-enabling fast unlock after its Keystore wrapping was erased. Kinds 2 and 3
 * are the title and the explanation asking the user to let the app ignore battery optimisation so
 * background alerts keep arriving. ComposableLambdas wraps the four shared instances for use in
 * dialogs.
 */
package app.auth2;

import androidx.compose.material3.TextKt;

/** Textes des dialogues : un texte par kind. */
public final class DialogTextLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Kind values 0 to 3 select the switch cases. Any other value reaches default and shows the
     * long background note.
     */
    public static final DialogTextLambda FAST_UNLOCK_PROMPT = new DialogTextLambda(0);
    public static final DialogTextLambda KEYSTORE_RESET_NOTE = new DialogTextLambda(1);
    public static final DialogTextLambda ALERTS_STANDBY = new DialogTextLambda(2);
    public static final DialogTextLambda BACKGROUND_NOTE = new DialogTextLambda(3);

    public final int kind;

    public DialogTextLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                // The text is emitted unless the changed flags match the skip pattern and the
                // composer is skipping, in which case skipToGroupEnd keeps the earlier output. The
                // mask here differs from the one ButtonLambda uses.
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    TextKt.Text("Réactiver le déverrouillage rapide ?", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    TextKt.Text("Son emballage dans le Keystore de ce téléphone a été effacé (compte reconnecté, ou biométrie modifiée). Un geste (empreinte, visage ou code) le refait.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    TextKt.Text("Alertes même téléphone en veille", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                if (($changed & 3) != 2 || !$composer.getSkipping()) {
                    // The figures in this text are only words; nothing in this class enforces
                    // them. One beat every 4 min 30 is 270 s, and 3600 / 270 ≈ 13.3 beats per
                    // hour, which is the low end of the quoted range.
                    TextKt.Text("Nimbo Coffre reste à l’écoute de votre serveur pour vous prévenir tout de suite d’une demande de connexion, d’une tentative d’export ou d’un nouvel appareil. En veille prolongée, Android coupe le réseau des apps : autorisez Nimbo Coffre à ignorer l’optimisation de la batterie. Coût : environ 13 à 15 réveils réseau par heure (un battement toutes les 4 min 30). Modifiable dans Réglages › Liaison en direct.", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
