/*
 * Renders one lazy-list row from the entry at the given index. The row holds an avatar built from
 * the entry's "name", a weighted column with the name and "user" texts, and a 150-wide box that
 * shows a code from VaultScreens.totpCode. A remembered codeState links the pieces:
 * StateUpdateAction writes each code into it, and the same state is handed to the
 * ClipboardCopyAction run on click. Each group or node opened here is closed by a matching end in
 * reverse order, so adding or removing one call unbalances the composition.
 */
package app.auth3;

import api.VaultEntry;
import app.auth2.VaultManager;
import app.safe.support2.SafeUtils;
import autofill.ClipboardCopyAction;
import com.valdalia.safe.MainActivity;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

/** Compose content of each row in the item list (initial avatar, name, user and code). */
public final class CodeRowContent extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    /**
     * Entries are indexed by the row index the list passes in; an index outside the list's range
     * makes List.get throw.
     */
    public final List items;
    public final MainActivity activity;
    public final VaultManager vault;
    public final androidx.compose.runtime.MutableState message;
    public final Palette palette;

    /**
     * The argument order differs from the field order: message comes first, and session is stored
     * as vault.
     */
    public CodeRowContent(androidx.compose.runtime.MutableState message, MainActivity activity, VaultManager session,
                          List items, Palette palette) {
        super(4);
        this.items = items;
        this.activity = activity;
        this.vault = session;
        this.message = message;
        this.palette = palette;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // The four arguments arrive untyped and are cast in this order: item scope, row index,
        // composer and incoming changed flags.
        androidx.compose.foundation.lazy.LazyItemScopeImpl itemScope = (androidx.compose.foundation.lazy.LazyItemScopeImpl) obj;
        int index = ((Number) obj2).intValue();
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // The bits under mask 6 describe the item scope. When the caller left them at zero, the
        // composer is asked, which gives 4 for changed or 2 for unchanged.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The index uses the 0x30 bits the same way, with 32 for changed and 16 for unchanged. For
        // example, changed = 128 with scope and index unchanged gives dirty 2|128 = 130, then
        // 130|16 = 146, and 146 & 0x93 = 146, so the row is skipped if the composer is skipping.
        // Any changed input breaks the match and the row is recomposed.
        if ((((changed & 0x30) == 0 ? dirty | (composer.changed(index) ? 32 : 16) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            VaultEntry event = (VaultEntry) this.items.get(index);
            composer.startReplaceGroup(-1291550076);
            // This group is closed by the end(false) below once codeState is remembered. The outer
            // group opened just above stays open until the last end(false) of the method.
            composer.startReplaceGroup(789620657);
            Object state = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A new state with "" is built and stored only when composer.K() returns Composer.Companion.getEmpty().
            if (state == empty) {
                // codeState starts as an empty string and keeps its value across recompositions of
                // this row.
                state = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(state);
            }
            androidx.compose.runtime.MutableState codeState = (androidx.compose.runtime.MutableState) state;
            composer.end(false);
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The value 12 feeds both PaddingKt.padding$default and F.e_2.a, so changing it changes both.
            float padding = 12;
            // The row fills the full width and gets a horizontal padding of 12 with the default
            // vertical padding. It is then passed to SafeUtils.clip with the value F.e_2.a builds
            // from the same 12.
            androidx.compose.ui.Modifier clipped = SafeUtils.clip(
                    androidx.compose.foundation.layout.PaddingKt.padding$default(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, padding,
                            0.0F, 2), F.e_2.a(padding));
            composer.startReplaceGroup(789625813);
            boolean dirtyClick = composer.changedInstance(this.activity);
            VaultManager session = this.vault;
            // Only the activity, session and event are checked. A new codeState or this.message on
            // its own keeps the previously stored click action.
            dirtyClick = dirtyClick | composer.changedInstance(session) | composer.changedInstance(event);
            Object onClick = composer.rememberedValue();
            // The click action is rebuilt when any checked instance changed or when nothing was
            // stored yet, so the first composition always creates one.
            if (dirtyClick || onClick == empty) {
                onClick = new ClipboardCopyAction(this.activity, session, event, codeState, this.message);
                composer.updateRememberedValue(onClick);
            }
            kotlin.jvm.functions.Function0 clickAction = (kotlin.jvm.functions.Function0) onClick;
            composer.end(false);
            // Mask 7 leaves clickable's first three optional arguments at their defaults, so the
            // false and nulls passed here are not used. The 8 by 10 padding is added after
            // clickable, so it lies inside the clickable area.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(
                    androidx.compose.foundation.ClickableKt.clickable$default(clipped, false, null, null, clickAction, 7), 8, 10);
            androidx.compose.ui.Alignment verticalAlignment = androidx.compose.ui.Alignment.CenterVertically;
            // Children are placed from the start edge and centered vertically. 48 is the changed
            // flag handed to rowMeasurePolicy.
            androidx.compose.ui.layout.MeasurePolicy rowPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48);
            int keyHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
            // A layout node is created on first insertion and reused otherwise. The same pattern
            // repeats below for the column and the box, and each node is closed later by an
            // end(true).
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy;
            androidx.compose.runtime.Updater.set(composer, rowPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap;
            androidx.compose.runtime.Updater.set(composer, locals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                generators.a_2.g(keyHash, composer, keyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.setModifier;
            androidx.compose.runtime.Updater.set(composer, materialized, setModifier);
            // A missing name shows "?" in the avatar, while the title below falls back to an empty
            // string.
            String initial = SafeUtils.stringValue(event.params, "name");
            SafeUtils.InitialAvatar(initial == null ? "?" : initial, 0.0F, 0.0F, 0, composer, 0, 14);
            // weight(1, fill) gives the column all width left after the avatar and the 150-wide
            // box. Mask 14 keeps only the start padding of 14 and leaves the other three sides at
            // their defaults.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0F, true), 14, 0.0F, 0.0F,
                    0.0F, 14);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, columnPolicy, setPolicy);
            androidx.compose.runtime.Updater.set(composer, columnLocals, setLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                generators.a_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.compose.runtime.Updater.set(composer, columnMaterialized, setModifier);
            Map params = event.params;
            String name = SafeUtils.stringValue(params, "name");
            String nameText = name == null ? "" : name;
            androidx.compose.ui.text.TextStyle titleStyle = app.text.bidi.TextStyleSpec.copy(Typography.large, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, 0L, null, null, 16777211);
            Palette colors = this.palette;
            SafeUtils.text(nameText, titleStyle, colors.texte, null, 1, null, null, null, composer, 24576, 232);
            // A missing "user" becomes an empty string, shown in Typography.body with colors.doux.
            String user = SafeUtils.stringValue(params, "user");
            SafeUtils.text(user == null ? "" : user, Typography.body, colors.doux, null, 1, null, null, null,
                    composer, 24576, 232);
            // Closes the column node, so the box that follows becomes the row's third child.
            composer.end(true);
            androidx.compose.ui.Modifier boxModifier = androidx.compose.foundation.layout.SizeKt.width(companion, 150);
            androidx.compose.ui.layout.MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false);
            int boxKeyHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, boxPolicy, setPolicy);
            androidx.compose.runtime.Updater.set(composer, boxLocals, setLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), boxKeyHash)) {
                generators.a_2.g(boxKeyHash, composer, boxKeyHash, setKeyHash);
            }
            androidx.compose.runtime.Updater.set(composer, boxMaterialized, setModifier);
            composer.startReplaceGroup(-772903072);
            Object update = composer.rememberedValue();
            // No key is checked here, so the action built in the first composition is kept. It
            // still targets the right state because codeState is itself remembered for the row.
            if (update == empty) {
                // StateUpdateAction writes each code it receives into codeState, the same state
                // handed to ClipboardCopyAction.
                update = new StateUpdateAction(codeState);
                composer.updateRememberedValue(update);
            }
            kotlin.jvm.functions.Function1 onCode = (kotlin.jvm.functions.Function1) update;
            composer.end(false);
            // event.id is passed as the code value, with 384 and 2 as the mask and index
            // arguments.
            VaultScreens.totpCode(event.id, false, onCode, composer, 384, 2);
            // These ends close, in order, the box node, the row node and the outer replace group
            // opened at the top of the else branch.
            composer.end(true);
            composer.end(true);
            composer.end(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
