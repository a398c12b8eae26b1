/*
 * Composes the generator tab from eight remembered states: mode, password length, word count, two
 * dialog flags, the shown value, the spec it was made for, and a copy message. Each composition
 * builds a spec from the mode and the current size. When that spec differs from the stored one, a
 * new value is generated, so changing either setting picks a fresh value while plain
 * recompositions keep the old one. Dialogs change mode and size through SelectModeAction and
 * SelectSizeAction, and the buttons regenerate or copy the shown value.
 */
package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.platform.UiKit;
import api.ByteCodec;
import api.PasswordGenerator;
import api.PasswordOptions;
import app.auth2.VaultManager;
import com.valdalia.safe.MainActivity;
import core.AppContainer;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

/** The "Générateur" tab: a password or a passphrase of the chosen size, generated again and copied on demand. */
public final class GeneratorScreen {
    /**
     * Lengths offered in password mode; the starting length of 20 is one of them.
     */
    private static final int[] LENGTHS = {12, 16, 20, 24, 32, 64};
    /**
     * Word counts offered in phrase mode; the starting count of 5 is one of them.
     */
    private static final int[] WORD_COUNTS = {4, 5, 6, 7, 8};

    private GeneratorScreen() {
    }

    public static void generatorScreen(MainActivity activity, ComposerImpl composer, int changed) {
        VaultManager vaults = AppContainer.getComponent().getVaultManager();
        // Each state uses its own group key, from 1 to 8, so its slot keeps its value across
        // recompositions.
        androidx.compose.runtime.MutableState mode = (androidx.compose.runtime.MutableState) remember(composer, 1, () -> SnapshotStateKt.mutableStateOf("pw", SnapshotStateKt.structuralEqualityPolicy()));
        androidx.compose.runtime.MutableIntState length = (androidx.compose.runtime.MutableIntState) remember(composer, 2, () -> SnapshotIntStateKt.mutableIntStateOf(20));
        androidx.compose.runtime.MutableIntState words = (androidx.compose.runtime.MutableIntState) remember(composer, 3, () -> SnapshotIntStateKt.mutableIntStateOf(5));
        androidx.compose.runtime.MutableState modeOpen = (androidx.compose.runtime.MutableState) remember(composer, 4, () -> SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()));
        androidx.compose.runtime.MutableState sizeOpen = (androidx.compose.runtime.MutableState) remember(composer, 5, () -> SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy()));
        androidx.compose.runtime.MutableState value = (androidx.compose.runtime.MutableState) remember(composer, 6, () -> SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy()));
        // spec starts empty and a wanted string always contains ":", so the first composition
        // never matches and generates a value.
        androidx.compose.runtime.MutableState spec = (androidx.compose.runtime.MutableState) remember(composer, 7, () -> SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()));
        MutableState message = (MutableState) remember(composer, 8, () -> SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy()));
        // Any mode other than "phrase", including the initial "pw", means password mode.
        boolean phrase = "phrase".equals(mode.getValue());
        // size refers to whichever counter the mode uses, so the size dialog edits the word count
        // in phrase mode and the length otherwise; the unused counter keeps its last value.
        androidx.compose.runtime.MutableIntState size = phrase ? words : length;
        // A new mode or size gives a new value.
        String wanted = mode.getValue() + ":" + size.getIntValue();
        // For example, password mode at length 20 gives "pw:20". Switching to phrase mode gives
        // "phrase:5", which differs, so a passphrase replaces the password.
        if (!wanted.equals(spec.getValue())) {
            spec.setValue(wanted);
            // value is set during composition, before the column below reads it.
            value.setValue(generate(vaults, phrase, size.getIntValue()));
        }
        String label = phrase ? "Phrase de passe" : "Mot de passe";
        UiKit.column(null, null, null, (Runnable) () -> {
            UiKit.text("G\u00e9n\u00e9rateur", null, Typography.heading, 0L);
            button("Type : " + label, () -> modeOpen.setValue(true));
            button(phrase ? "Mots : " + size.getIntValue() : "Longueur : " + size.getIntValue() + " caract\u00e8res", () -> sizeOpen.setValue(true));
            UiKit.text((String) value.getValue(), null, Typography.altText, 0L);
            // This regenerates with the same settings but leaves spec as it is, so the next
            // composition does not generate again.
            button("G\u00e9n\u00e9rer", () -> value.setValue(generate(vaults, phrase, size.getIntValue())));
            // The clipboard clear delay is read from settings at click time, not when the screen
            // is composed.
            button("Copier", () -> VaultScreens.copyAndNotify(vaults.settings.clipboardClearSeconds(), message, activity,
                    label, (String) value.getValue()));
            String shown = (String) message.getValue();
            // message starts empty, so no caption is drawn until a copy sets it.
            if (!shown.isEmpty()) {
                UiKit.text(shown, null, Typography.caption, 0L);
            }
            if ((Boolean) modeOpen.getValue()) {
                UiKit.dialog(close(modeOpen), (Runnable) () -> {
                    UiKit.menuItem(text("Mot de passe"), new SelectModeAction(mode, modeOpen, 1), null, true);
                    UiKit.menuItem(text("Phrase de passe"), new SelectModeAction(mode, modeOpen, 0), null, true);
                });
            }
            if ((Boolean) sizeOpen.getValue()) {
                UiKit.dialog(close(sizeOpen), (Runnable) () -> {
                    // The offered sizes follow this composition's mode: word counts in phrase
                    // mode, lengths otherwise.
                    for (int n : phrase ? WORD_COUNTS : LENGTHS) {
                        UiKit.menuItem(text(String.valueOf(n)), new SelectSizeAction(n, size, sizeOpen, 0), null, true);
                    }
                });
            }
        });
    }

    /** A password of length characters with symbols, or count words of the French list joined by "-". */
    static String generate(VaultManager vaults, boolean phrase, int size) {
        if (!phrase) {
            return PasswordGenerator.generatePassword(new PasswordOptions(true, size, 0));
        }
        // Words come from the "fr" entry of the word lists map. Each is drawn independently, so a
        // word can repeat. For example, size 5 gives five words joined by four hyphens.
        List pool = (List) ((java.util.Map) vaults.wordLists.getValue()).get("fr");
        ArrayList<String> picked = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            picked.add((String) pool.get(ByteCodec.nextRandomBelow(pool.size())));
        }
        return String.join("-", picked);
    }

    private static Object remember(ComposerImpl composer, int key, Supplier<Object> init) {
        composer.startReplaceableGroup(key);
        Object slot = composer.rememberedValue();
        // init runs only while the slot is empty, which is on the first composition of this group.
        if (slot == ComposerImpl.EMPTY) {
            slot = init.get();
            composer.updateRememberedValue(slot);
        }
        // Every startReplaceableGroup must be matched here, or the composer's group structure
        // breaks.
        composer.endReplaceableGroup();
        return slot;
    }

    private static void button(String text, Runnable onClick) {
        // The Runnable is wrapped in a Function0 that returns Unit, as UiKit.button expects.
        UiKit.button(() -> {
            onClick.run();
            return Unit.INSTANCE;
        }, null, true, null, text(text));
    }

    private static Runnable text(String text) {
        return () -> UiKit.text(text, null, null, 0L);
    }

    private static Function0 close(androidx.compose.runtime.MutableState open) {
        return () -> {
            // Only the flag is cleared; the dialog disappears on the next composition, which sees
            // false.
            open.setValue(false);
            return Unit.INSTANCE;
        };
    }
}
