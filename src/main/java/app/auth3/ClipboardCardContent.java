/*
 * Composable content bodies chosen by kind. Kind 0 fills a settings card with the
 * screen-protection row and the clipboard-clearing delay row. Any other kind fills a list header
 * with a title, an optional message and a hint for an empty list. The three Object and state
 * fields change meaning by kind. Kind 0 needs a SettingsStore, a MainActivity and a
 * MutableIntState. Other kinds need a Palette, a List and a MutableState holding a nullable
 * String. A wrong type fails with a ClassCastException when that branch runs.
 */
package app.auth3;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import com.valdalia.safe.MainActivity;

import app.safe.support2.SafeUtils;
import settings.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ClipboardCardContent implements Function3 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final MutableState value;

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        ComposerImpl comp;
        int flags;
        switch (this.kind) {
            case 0:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((ColumnScope) arg1, "$this$Card");
                // The body is skipped only when the changed bits report no changed input and the
                // composer is in a skipping pass; otherwise every row below is emitted again.
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    final SettingsStore settings = (SettingsStore) this.first;
                    final MainActivity activity = (MainActivity) this.second;
                    final MutableIntState tick = (MutableIntState) this.value;
                    // The trailing slot is a remembered composable lambda around
                    // SecurityToggleContent kind 0, which draws the screen-protection switch and
                    // passes the same tick counter on to its handler.
                    SafeUtils.SettingsRow("Prot\u00e9ger l\u2019\u00e9cran",
                            "Ni capture ni aper\u00e7u dans les apps r\u00e9centes (\u00e0 couper seulement pour un partage d\u2019\u00e9cran).",
                            null, ComposableLambdaKt.rememberComposableLambda(-1824805566, new SecurityToggleContent(settings, activity, tick, 0), comp), comp, 3126, 4);
                    SafeUtils.Divider(0, comp);
                    // The subtitle is rebuilt from the store on each pass that is not skipped; a
                    // stored delay of 30 reads "30 s".
                    String capText = ((SettingsStore) this.first).clipboardSeconds() + " s";
                    final SettingsStore global = (SettingsStore) this.first;
                    final MutableIntState clipboardTick = (MutableIntState) this.value;
                    comp.startReplaceGroup(92271344);
                    // The cycle action is rebuilt only when a different SettingsStore instance
                    // arrives or the slot is still empty; the counter is not compared, so a new
                    // counter alone keeps the earlier action.
                    boolean settingsChanged = comp.changedInstance(global);
                    Object cycleSlot = comp.rememberedValue();
                    if (settingsChanged || cycleSlot == Composer.Companion.getEmpty()) {
                        // ToggleSettingAction kind 3 steps the clipboard delay through 15, 30, 60
                        // and 120 seconds, wrapping back to 15.
                        cycleSlot = new ToggleSettingAction(global, clipboardTick, 3);
                        comp.updateRememberedValue(cycleSlot);
                    }
                    Function0 cycleAction = (Function0) cycleSlot;
                    // Closes the replace group opened above; start and end must stay paired or
                    // later remembered slots are read from the wrong positions.
                    comp.end(false);
                    SafeUtils.SettingsRow("Vider le presse-papiers apr\u00e8s", capText,
                            cycleAction, (ComposableLambda) null, comp, 6, 8);
                }
                return Unit.INSTANCE;
            default:
                comp = (ComposerImpl) arg2;
                flags = ((Number) arg3).intValue();

                Intrinsics.checkNotNullParameter((LazyItemScope) arg1, "$this$item");
                if ((flags & 0x11) == 16 && comp.getSkipping()) {
                    comp.skipToGroupEnd();
                } else {
                    TextStyle headingStyle = Typography.heading;
                    Palette palette = (Palette) this.first;
                    long headingColor = palette.titre;
                    Modifier.Companion base = Modifier.Companion;
                    float edge = 20;
                    SafeUtils.text("Codes", headingStyle, headingColor,
                            PaddingKt.padding$default(base, edge, 24, 0.0F, 8, 4), 0, null,
                            null, null, comp, 3078, 240);
                    // A null message leaves the label out entirely; the replace group around it
                    // keeps later slots at stable positions whether or not the text is drawn.
                    String message = (String) this.value.getValue();
                    comp.startReplaceGroup(789612409);
                    if (message != null) {
                        TextStyle labelStyle = Typography.label;
                        Modifier messageModifier = PaddingKt.padding$default(base, edge, 0.0F, 2);
                        SafeUtils.text(message, labelStyle, palette.doux, messageModifier, 0, null, null, null,
                                comp, 3072, 240);
                    }
                    comp.end(false);
                    // The hint appears only when the list in the second field has no elements; a
                    // non-empty list adds nothing here.
                    if (((List) this.second).isEmpty()) {
                        TextStyle bodyStyle = Typography.body;
                        Modifier hintModifier = PaddingKt.padding(base, edge);
                        SafeUtils.text("Aucun \u00e9l\u00e9ment n\u2019a de cl\u00e9 2FA.", bodyStyle,
                                palette.doux, hintModifier, 0, null, null, null, comp, 3078, 240);
                    }
                }
                return Unit.INSTANCE;
        }
    }

    public ClipboardCardContent(Object first, Object second, MutableState value, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.value = value;
    }
}
