/*
 * Provides three card bodies, chosen by kind. Kind 0 draws the about card: a version row plus a
 * row that copies the last error report. Kind 1 lists site and app addresses, and any other kind
 * shows a notes text. Kind 0 remembers a copied flag and the extracted error time, and re-reads
 * the stored report only when the refresh counter changes. Kinds 1 and 2 each emit a padded column
 * layout node inline, set its measure policy, composition locals, key hash and modifier, compose
 * their texts inside it and close it with end(true).
 */
package app.auth3;

import java.util.Iterator;
import java.util.List;

import com.valdalia.safe.MainActivity;

import autofill.AuthTask;
import app.auth.AuthUtils;
import data.Strings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.safe.support2.SafeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;

public final class ReportCards implements Function3 {
    public final int kind;
    public final Object owner;
    public final Object payload;

    /**
     * Expected types are MainActivity and androidx.compose.runtime.MutableIntState for kind 0, Palette and a List of String for kind
     * 1, and Palette and String otherwise.
     */
    public ReportCards(Object owner, int kind, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (kind) {
            case 0:
                {
                    androidx.compose.foundation.layout.ColumnScopeInstance cardScope = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
                    // The changed flags come from the caller; the scope argument itself is only
                    // null-checked and not otherwise used.
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    // Same skip check as the other card bodies: changed masked with 0x11 equal to
                    // 16 while the composer is skipping keeps the prior output.
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        composer.startReplaceGroup(92395147);
                        Object rememberedCopied = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Created once with value false and kept across recompositions; the same
                        // state object is handed to the copy action below.
                        if (rememberedCopied == empty) {
                            rememberedCopied = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                            composer.updateRememberedValue(rememberedCopied);
                        }
                        androidx.compose.runtime.State copied = (androidx.compose.runtime.MutableState) rememberedCopied;
                        composer.end(false);
                        // Reading the counter during composition ties this body to it, so an
                        // increment recomposes the card and the changed check below sees the new
                        // value.
                        int refresh = ((androidx.compose.runtime.MutableIntState) payload).getIntValue();
                        composer.startReplaceGroup(92397233);
                        boolean refreshChanged = composer.changed(refresh);
                        Object rememberedError = composer.rememberedValue();
                        MainActivity activity = (MainActivity) owner;
                        // The report is read again only when refresh differs from its last value
                        // or on first composition; otherwise the remembered value, possibly null,
                        // is reused.
                        if (refreshChanged || rememberedError == empty) {
                            String report = AuthUtils.readLastError(activity);
                            // Starts as null, so a missing report or a report without a matching
                            // line remembers null.
                            rememberedError = null;
                            if (report != null) {
                                // Finds the first report line that starts with "Quand : ".
                                G2.f_2 lines = H2.g_2.p0(report);
                                Iterator iterator = ((G2.g_2) lines.b).iterator();
                                Object line;
                                // Each element is mapped before the prefix test, and line is left
                                // null once the elements run out without a match.
                                do {
                                    if (!iterator.hasNext()) {
                                        line = null;
                                        break;
                                    }
                                    Object next = iterator.next();
                                    line = ((Function1) (kotlin.jvm.internal.Lambda) lines.c).invoke(next);
                                } while (!kotlin.text.StringsKt.startsWith((String) line, "Quand : ", false));
                                String whenLine = (String) line;
                                if (whenLine != null) {
                                    // Only the text after the prefix is kept, so "Quand : X"
                                    // becomes "X".
                                    rememberedError = kotlin.text.StringsKt.removePrefix(whenLine, "Quand : ");
                                }
                            }
                            composer.updateRememberedValue(rememberedError);
                        }
                        String lastError = (String) rememberedError;
                        composer.end(false);
                        // Fixed version row with no click action.
                        SafeUtils.SettingsRow("Vaultaire pour Android", "Version 0.1.1 (2)", null, null, composer, 6, 12);
                        SafeUtils.Divider(0, composer);
                        // The title switches to "Rapport copié" once the copied state holds true.
                        String title = ((Boolean) copied.getValue()).booleanValue() ? "Rapport copi\u00e9"
                                : "Copier le rapport d\u2019erreur";
                        // Without a remembered time the subtitle says no error is recorded;
                        // otherwise it places the time between the two fixed sentences.
                        String subtitle = lastError != null
                                ? Strings.concat("Derni\u00e8re erreur : ", lastError,
                                ". Sans donn\u00e9e sensible (types d\u2019erreur et emplacements dans le code), \u00e0 envoyer \u00e0 l\u2019\u00e9quipe.")
                                : "Aucune erreur enregistr\u00e9e.";
                        composer.startReplaceGroup(92416837);
                        boolean activityChanged = composer.changedInstance(activity);
                        Object rememberedCopy = composer.rememberedValue();
                        // Keyed on the activity alone; copied is the same remembered state on
                        // every pass.
                        if (activityChanged || rememberedCopy == empty) {
                            rememberedCopy = new AuthTask(activity, 4, copied);
                            composer.updateRememberedValue(rememberedCopy);
                        }
                        Function0 copyAction = (Function0) rememberedCopy;
                        composer.end(false);
                        SafeUtils.SettingsRow(title, subtitle, copyAction, null, composer, 0, 8);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.foundation.layout.ColumnScopeInstance cardScope = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Column layout node, emitted inline.
                        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                        // Pads the column by 16 horizontally and 14 vertically.
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 16, 14);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0);
                        // The key hash, composition locals and materialized modifier are taken
                        // before the node is started, then written into it below.
                        int keyHash = composer.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
                        composer.startReusableNode();
                        // A new node is created while inserting; on recomposition the existing
                        // node at this position is reused.
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.Updater.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy);
                        androidx.compose.runtime.Updater.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
                        // The key hash is written only on insertion or when it differs from the
                        // remembered one, which avoids a redundant update.
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            generators.a_2.g(keyHash, composer, keyHash, setKeyHash);
                        }
                        androidx.compose.runtime.Updater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.setModifier);
                        androidx.compose.ui.text.TextStyle caption = Typography.caption;
                        // owner must be a Palette and payload a List of String here; other types
                        // throw ClassCastException.
                        Palette palette = (Palette) owner;
                        SafeUtils.text("Site et applications", caption, palette.doux, null, 0, null, null, null, composer, 6, 248);
                        composer.startReplaceGroup(-501911853);
                        Object addresses = payload;
                        for (Iterator iterator = ((List) addresses).iterator(); iterator.hasNext();) {
                            String address = (String) iterator.next();
                            String label = kotlin.text.StringsKt.startsWith(address, "androidapp://", false)
                                    ? "App Android : ".concat(kotlin.text.StringsKt.removePrefix(address, "androidapp://")) : kotlin.text.StringsKt.removePrefix(address, "https://");
                            androidx.compose.ui.text.TextStyle content = Typography.body;
                            // Top padding of 3 separates consecutive addresses.
                            androidx.compose.ui.Modifier spaced = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, 0.0F, 3, 0.0F, 0.0F, 13);
                            SafeUtils.text(label, content, palette.texte, spaced, 0, null, null, null, composer, 3072, 240);
                        }
                        // The loop sits inside its own replace group, so a list that grows or
                        // shrinks stays isolated from the placeholder group that follows.
                        composer.end(false);
                        composer.startReplaceGroup(-501904644);
                        // For an empty list the loop emits nothing, and this placeholder is shown
                        // under the caption instead.
                        if (((List) addresses).isEmpty()) {
                            SafeUtils.text("Aucune adresse", Typography.body, palette.doux, null, 0, null, null, null, composer, 6, 248);
                        }
                        composer.end(false);
                        // Closes the node opened by startReusableNode; true marks the end of a
                        // node group and must pair with that start.
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    androidx.compose.foundation.layout.ColumnScopeInstance cardScope = (androidx.compose.foundation.layout.ColumnScopeInstance) obj;
                    androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
                    int changed = ((Number) obj3).intValue();
                    Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                    if ((changed & 0x11) == 16 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        // Column layout node, emitted inline.
                        androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
                        // Builds the same column node as kind 1; only the caption and content
                        // differ.
                        androidx.compose.ui.Modifier padded = androidx.compose.foundation.layout.PaddingKt.padding(modifier, 16, 14);
                        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0);
                        int keyHash = composer.compoundKeyHash;
                        androidx.compose.runtime.CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                        androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, padded);
                        androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                        kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(factory);
                        } else {
                            composer.useNode();
                        }
                        androidx.compose.runtime.Updater.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy);
                        androidx.compose.runtime.Updater.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap);
                        kotlin.jvm.functions.Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
                        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                            generators.a_2.g(keyHash, composer, keyHash, setKeyHash);
                        }
                        androidx.compose.runtime.Updater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.setModifier);
                        androidx.compose.ui.text.TextStyle caption = Typography.caption;
                        Palette palette = (Palette) owner;
                        SafeUtils.text("Notes", caption, palette.doux, null, 0, null, null, null, composer, 6, 248);
                        // Copies the body style with a 14 sp font size and a 21 sp line height for
                        // the notes text.
                        androidx.compose.ui.text.TextStyle notesStyle = app.text.bidi.TextStyleSpec.copy(Typography.body, 0L, AuthUtils.sp(14), null, null, 0L, AuthUtils.sp(21), null, null, 16646141);
                        // Top padding of 6 below the "Notes" caption.
                        androidx.compose.ui.Modifier spaced = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, 0.0F, 6, 0.0F, 0.0F, 13);
                        // payload must be a String here; any other type throws ClassCastException.
                        SafeUtils.text((String) payload, notesStyle, palette.texte, spaced, 0, null, null, null, composer, 3072, 240);
                        composer.end(true);
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
