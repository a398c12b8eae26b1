/*
 * Item content for a lazy list of vault entries in the autofill picker. For each index it draws
 * one clickable row with an initial avatar and a column holding the entry's name and summary.
 * Clicking a row runs a variant-0 ClipboardCopyAction, which launches dataset filling for the
 * shared request through the screen scope. The list, scope, activity, request, remember-choice
 * state and palette are captured once and shared by every row; only the index changes per call.
 */
package autofill;

import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.CompositionLocalMap;

import app.auth3.ScreenScope;
import app.auth3.Palette;
import app.auth3.Typography;
import app.auth3.VaultScreens;
import app.safe.support2.SafeUtils;

import api.VaultEntry;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import java.util.List;
import java.util.Map;
import androidx.compose.runtime.Composer;

public final class DatasetListItemContent extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function4<Object, Object, Object, Object, Object> {
    /**
     * The lazy list indexes into this list, so every index passed to invoke must be within its
     * bounds.
     */
    public final List $items;
    public final ScreenScope $scope;
    public final AutofillAuthActivity $activity;
    public final ParsedFillRequest $request;
    public final MutableState $rememberChoice;
    public final Palette $palette;

    public DatasetListItemContent(List list, ScreenScope localizedStrings, AutofillAuthActivity autofillAuthActivity, ParsedFillRequest request, MutableState rememberChoice, Palette palette) {
        super(4);
        this.$items = list;
        this.$scope = localizedStrings;
        this.$activity = autofillAuthActivity;
        this.$request = request;
        this.$rememberChoice = rememberChoice;
        this.$palette = palette;
    }

    @Override
    public final Object invoke(Object scopeArgument, Object indexArgument, Object composerArgument, Object flagsArgument) {
        int dirty;
        androidx.compose.foundation.lazy.LazyItemScopeImpl lazyListScope = (androidx.compose.foundation.lazy.LazyItemScopeImpl) scopeArgument;
        int index = ((Number) indexArgument).intValue();
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerArgument;
        int flags = ((Number) flagsArgument).intValue();
        // With no bits of 6 set, dirty gets 4 when f is true and 2 otherwise. For example, flags 0
        // with f true gives 4.
        if ((flags & 6) == 0) {
            dirty = flags | (composer.changed(lazyListScope) ? 4 : 2);
        } else {
            dirty = flags;
        }
        // An index change adds 32 and no change adds 16, unless the caller already supplied bits
        // in 48.
        if ((flags & 48) == 0) {
            dirty |= composer.changed(index) ? 32 : 16;
        }
        // Skips the row when neither the scope nor the index changed.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            // Worked example: flags 128 with nothing changed gives 128 | 2 | 16 = 146, and 146 &
            // 147 = 146, so the row is skipped while the composer may skip. Had the index changed,
            // 32 replaces 16, giving 162 & 147 = 130, and the row is redrawn. Bit 128 must come
            // from flags and bit 1 must be clear.
            composer.skipToGroupEnd();
        } else {
            // The entry is read before any group opens, so an index outside $items throws here.
            VaultEntry event = (VaultEntry) this.$items.get(index);
            composer.startReplaceGroup(-1154355335);
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // This value of 12 feeds both the shape and the column's start padding.
            float padding = 12;
            F.d_2 shape = F.e_2.a(padding);
            androidx.compose.ui.Modifier clipped = SafeUtils.withShadow(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, shape);
            composer.startReplaceGroup(-1145614201);
            boolean changed = composer.changedInstance(this.$scope) | composer.changedInstance(this.$activity) | composer.changedInstance(event);
            ParsedFillRequest request = this.$request;
            boolean anyChanged = changed | composer.changedInstance(request);
            Object remembered = composer.rememberedValue();
            // The click action is rebuilt on first composition or when the scope, activity, entry
            // or request instance changes.
            if (anyChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new ClipboardCopyAction(this.$scope, this.$activity, event, request, this.$rememberChoice);
                composer.updateRememberedValue(remembered);
            }
            kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) remembered;
            composer.end(false);
            // clickable is applied before the padding of 8, so the click area includes the padding
            // around the row content.
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable$default(clipped, false, null, null, onClick, 7), 8);
            androidx.compose.ui.Alignment verticalAlignment = androidx.compose.ui.Alignment.CenterVertically;
            // Children are placed from the start and centred vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composer, 48);
            int rowKeyHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
            // The row and the column follow the same node steps: create while inserting or else
            // reuse, then set policy, locals, key hash (only when new or changed) and modifier.
            // Both share the node factory and setters.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy;
            androidx.compose.runtime.Updater.set(composer, rowPolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap;
            androidx.compose.runtime.Updater.set(composer, rowLocals, setLocals);
            kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                generators.a_2.g(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.setModifier;
            androidx.compose.runtime.Updater.set(composer, rowMaterialized, setModifier);
            String name = SafeUtils.stringValue(event.params, "name");
            // A missing name shows "?" in the avatar, while the title below falls back to an empty
            // string.
            SafeUtils.InitialAvatar(name == null ? "?" : name, 0.0f, 0.0f, 0, composer, 0, 14);
            // Default mask 14 keeps only the first padding argument, so the column gets a start
            // padding of 12 and default values on the other three sides.
            androidx.compose.ui.Modifier columnModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, padding, 0.0f, 0.0f, 0.0f, 14);
            androidx.compose.ui.layout.MeasurePolicy columnPolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0);
            int columnKeyHash = composer.compoundKeyHash;
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier columnMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, columnPolicy, setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, columnLocals, setLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                generators.a_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            androidx.compose.runtime.Updater.set(composer, columnMaterialized, setModifier);
            Map params = event.params;
            String title = SafeUtils.stringValue(params, "name");
            if (title == null) {
                title = "";
            }
            // Mask 16777211 has only bit 2 clear, so only the Medium weight argument is used and
            // every other style field comes from Typography.large.
            androidx.compose.ui.text.TextStyle titleStyle = app.text.bidi.TextStyleSpec.copy(Typography.large, 0L, 0L, androidx.compose.ui.text.font.FontWeight.Medium, null, 0L, 0L, null, null, 16777211);
            Palette palette = this.$palette;
            SafeUtils.text(title, titleStyle, palette.texte, null, 1, null, null, null, composer, 24576, 232);
            // The summary comes from VaultScreens.itemSummary on the same params map, drawn in the
            // body style and the palette's doux colour.
            SafeUtils.text(VaultScreens.itemSummary(params), Typography.body, palette.doux, null, 1, null, null, null, composer, 24576, 232);
            // Closes the column node, then the row node, then the item's replace group; this order
            // must mirror the opens above.
            composer.end(true);
            composer.end(true);
            composer.end(false);
        }
        return kotlin.Unit.INSTANCE;
    }
}
