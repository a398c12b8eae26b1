/*
 * Supplies the label content for dialog text buttons as a Compose function of three arguments,
 * choosing one fixed French string by kind. ComposableLambdas wraps the four shared instances.
 * Each call either emits its label through TextKt.Text with the composer it receives, or skips the
 * group when the composer can reuse the earlier output.
 */
package app.auth2;

import androidx.compose.material3.TextKt;

/** Contenu des boutons texte des dialogues : un libellé par kind. */
public final class ButtonLambda implements kotlin.jvm.functions.Function3 {
    /**
     * Kind values 0 to 3 match the switch cases in invoke. Any other value falls into default and
     * shows the same label as LATER.
     */
    public static final ButtonLambda REACTIVATE = new ButtonLambda(0);
    public static final ButtonLambda NO = new ButtonLambda(1);
    public static final ButtonLambda ALLOW = new ButtonLambda(2);
    public static final ButtonLambda LATER = new ButtonLambda(3);

    public final int kind;

    public ButtonLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object composer, Object intValue) {
        switch (kind) {
            case 0: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                // The text is emitted unless the changed flags match the skip pattern and the
                // composer is skipping. Only in that case is skipToGroupEnd called, which leaves
                // the earlier output in place.
                if (($changed & 17) != 16 || !$composer.getSkipping()) {
                    TextKt.Text("Réactiver", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                if (($changed & 17) != 16 || !$composer.getSkipping()) {
                    TextKt.Text("Non", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                if (($changed & 17) != 16 || !$composer.getSkipping()) {
                    TextKt.Text("Autoriser", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
            // Reached by kind 3 and by any value outside 0 to 2.
            default: {
                androidx.compose.runtime.ComposerImpl $composer = (androidx.compose.runtime.ComposerImpl) composer;
                int $changed = ((Number) intValue).intValue();
                if (($changed & 17) != 16 || !$composer.getSkipping()) {
                    TextKt.Text("Plus tard", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 6, 0, 131070);
                } else {
                    $composer.skipToGroupEnd();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
