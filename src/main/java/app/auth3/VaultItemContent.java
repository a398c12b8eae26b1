/*
 * Composes the header item at the top of a vault list. It contains a title row with a syncing
 * caption and a lock button, a search box bound to searchQuery, category chips bound to
 * categoryFilter, a folder chip and dropdown when the catalog has items, the newest alert, and a
 * "Favoris" label when favorites is non-empty. Each layout node follows one sequence: gather the
 * measure policy, key hash, locals and materialized modifier, then create or reuse the node and
 * set its properties. Callbacks live in the composer's remembered slots inside replace groups, so
 * later passes reuse them.
 */
package app.auth3;

import androidx.compose.foundation.layout.FillElement;

import api.Catalog;
import api.Folder;
import app.auth2.LambdaDispatcher;
import app.auth2.WordListLoader;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import app.safe.support2.SafeUtils;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import androidx.compose.runtime.Composer;

public final class VaultItemContent implements kotlin.jvm.functions.Function3 {
    /**
     * Only emptiness is read here; no favorite rows are drawn by this item.
     */
    public final ArrayList favorites;
    public final Catalog catalog;
    public final VaultManager vaultManager;
    public final Palette palette;
    /**
     * Holds the selected category key. It is compared with "all", "login", "card", "identity" and
     * "note", so any other value leaves every chip unselected.
     */
    public final androidx.compose.runtime.MutableState categoryFilter;
    /**
     * A Boolean that opens the folder dropdown; it is read with a Boolean cast, so it must not
     * hold null.
     */
    public final androidx.compose.runtime.MutableState folderExpanded;
    /**
     * The folder filter: null means all folders, the empty string means items without a folder,
     * and any other string is a folder id looked up in catalog.
     */
    public final androidx.compose.runtime.MutableState folderFilter;
    /**
     * The current search text; it is read as a String and its length taken, so it must never be
     * null.
     */
    public final androidx.compose.runtime.MutableState searchQuery;
    public final VaultState state;

    public VaultItemContent(Palette palette, Catalog catalog, VaultState vaultState, ArrayList favoriteItems, VaultManager vaultManager, androidx.compose.runtime.MutableState searchState, androidx.compose.runtime.MutableState categoryState, androidx.compose.runtime.MutableState folderState, androidx.compose.runtime.MutableState expandedState) {
        this.palette = palette;
        this.catalog = catalog;
        this.state = vaultState;
        this.favorites = favoriteItems;
        this.vaultManager = vaultManager;
        this.searchQuery = searchState;
        this.categoryFilter = categoryState;
        this.folderFilter = folderState;
        this.folderExpanded = expandedState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        androidx.compose.foundation.lazy.LazyItemScopeImpl itemScope = (androidx.compose.foundation.lazy.LazyItemScopeImpl) obj;
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj2;
        int changed = ((Number) obj3).intValue();
        // A null scope throws here, before anything is emitted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemScope, "$this$item");
        // The item is skipped only when bit 0 is clear, bit 16 is set and the composer is
        // skipping. For example, 16 skips, while 17 or 0 composes.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            FillElement fillElement = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            // The row fills the width first and then pads 20 at the start, 24 at the top and 20 at
            // the end, so the padding sits inside the full-width area.
            androidx.compose.ui.Modifier headerModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(fillElement, 20.0f, 24.0f, 20.0f, 0.0f, 8);
            androidx.compose.ui.Alignment rowAlignment = androidx.compose.ui.Alignment.CenterVertically;
            androidx.compose.foundation.layout.Arrangement rowArrangement = androidx.compose.foundation.layout.Arrangement.Start;
            // Children are laid out from the start and centred vertically; the same arrangement
            // and alignment are reused for the search row.
            androidx.compose.ui.layout.MeasurePolicy headerPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
            int headerHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier headerMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, headerModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
            // startReusableNode must be matched by end(true). For this title row that is the
            // end(true) after the lock button, and the replace groups opened in between must all
            // be closed first.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            kotlin.jvm.functions.Function2 setPolicy = androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy;
            androidx.compose.runtime.Updater.set(composer, headerPolicy, setPolicy);
            kotlin.jvm.functions.Function2 setLocals = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap;
            androidx.compose.runtime.Updater.set(composer, headerLocals, setLocals);
            kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
            // The compound key hash is written to the node only on first insertion or when the
            // remembered value differs from the current hash.
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(headerHash))) {
                generators.a_2.g(headerHash, composer, headerHash, setHash);
            }
            kotlin.jvm.functions.Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.setModifier;
            androidx.compose.runtime.Updater.set(composer, headerMaterialized, setModifier);
            // Weight 1 with fill makes the title take all the leftover space, pushing the caption
            // and lock button to the row's end.
            SafeUtils.text("Coffre", Typography.heading, this.palette.titre, androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true), 0, null, null, null, composer, 6, 240);
            // The replace group surrounds the conditional caption so that slot positions line up
            // whether or not the caption is shown on a given pass.
            composer.startReplaceGroup(-1478758318);
            if (this.state.syncing) {
                androidx.compose.ui.text.TextStyle captionStyle = Typography.caption;
                // Only an end padding of 8 separates the caption from the lock button.
                androidx.compose.ui.Modifier syncModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, 0.0f, 0.0f, 8, 0.0f, 11);
                Palette palette = this.palette;
                SafeUtils.text("Synchro…", captionStyle, palette.doux, syncModifier, 0, null, null, null, composer, 3078, 240);
            }
            composer.end(false);
            o0.e_2 lockIcon = AppIcons.lock;
            composer.startReplaceGroup(-1478753708);
            VaultManager vaultManager = this.vaultManager;
            // The lock action is rebuilt only when composer.h reports a different vaultManager or
            // nothing is cached yet. Otherwise the action built on an earlier pass is reused.
            boolean managerChanged = composer.changedInstance(vaultManager);
            Object lockCached = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (managerChanged || lockCached == empty) {
                lockCached = new WordListLoader(vaultManager, 1);
                composer.updateRememberedValue(lockCached);
            }
            kotlin.jvm.functions.Function0 lockAction = (kotlin.jvm.functions.Function0) lockCached;
            composer.end(false);
            // The cached action becomes the click handler of the button labelled "Verrouiller".
            SafeUtils.iconButton(lockIcon, "Verrouiller", 0L, 0.0f, true, lockAction, composer, 24624, 12);
            // Closes the title row node.
            composer.end(true);
            // Padding is applied first, then full width, then a fixed height of 48. The result is
            // a box 48 tall, inside 20-wide side margins, below an 18 top gap.
            androidx.compose.ui.Modifier searchModifier = androidx.compose.foundation.layout.SizeKt.height(androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, 20.0f, 18.0f, 20.0f, 0.0f, 8).then(fillElement), 48);
            androidx.compose.ui.Modifier clippedModifier = SafeUtils.clip(searchModifier, F.e_2.a(14.0f));
            A1.p_2 backgroundShape = canvas.H_2.a;
            // The box is clipped before the background and border are added. The 14 horizontal
            // padding is applied last, so it insets the icon and field within the bordered shape.
            androidx.compose.ui.Modifier backgroundModifier = androidx.compose.foundation.BackgroundKt.background(clippedModifier, this.palette.champ, backgroundShape);
            F.d_2 borderShape = F.e_2.a(14.0f);
            androidx.compose.ui.Modifier searchBoxModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(l0.f_2.e(backgroundModifier, 1, this.palette.carteBord, borderShape), 14.0f, 0.0f, 2);
            androidx.compose.ui.layout.MeasurePolicy searchPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(rowArrangement, rowAlignment, composer, 48);
            int searchHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap searchLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier searchMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, searchBoxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, searchPolicy, setPolicy);
            androidx.compose.runtime.Updater.set(composer, searchLocals, setLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(searchHash))) {
                generators.a_2.g(searchHash, composer, searchHash, setHash);
            }
            androidx.compose.runtime.Updater.set(composer, searchMaterialized, setModifier);
            AppIcons.icon(AppIcons.search, this.palette.doux, 18.0f, null, null, composer, 384, 24);
            // The field box takes the rest of the row after the 18-size icon, with 10 of start
            // padding.
            androidx.compose.ui.Modifier fieldModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(androidx.compose.foundation.layout.RowScopeInstance.INSTANCE.weight(androidx.compose.ui.Modifier.Companion, 1.0f, true), 10.0f, 0.0f, 0.0f, 0.0f, 14);
            androidx.compose.ui.Alignment boxAlignment = androidx.compose.ui.Alignment.TopStart;
            // The placeholder and the text field are both placed top-start in this box; the
            // placeholder is emitted first, so the field draws over it.
            androidx.compose.ui.layout.MeasurePolicy fieldPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int fieldHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap fieldLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier fieldMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fieldModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, fieldPolicy, setPolicy);
            androidx.compose.runtime.Updater.set(composer, fieldLocals, setLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(fieldHash))) {
                generators.a_2.g(fieldHash, composer, fieldHash, setHash);
            }
            androidx.compose.runtime.Updater.set(composer, fieldMaterialized, setModifier);
            composer.startReplaceGroup(901569508);
            // The placeholder is drawn only while the query is empty; its replace group keeps
            // slots aligned when it disappears.
            if (((String) this.searchQuery.getValue()).length() == 0) {
                SafeUtils.text("Rechercher dans le coffre", Typography.large, this.palette.doux, null, 0, null, null, null, composer, 6, 248);
            }
            composer.end(false);
            String query = (String) this.searchQuery.getValue();
            androidx.compose.ui.text.TextStyle titleStyle = Typography.large;
            // The large style is copied with the palette's text colour, so typed text uses the
            // same style family as the placeholder.
            androidx.compose.ui.text.TextStyle inputStyle = app.text.bidi.TextStyleSpec.copy(titleStyle, this.palette.texte, 0L, null, null, 0L, 0L, null, null, 16777214);
            canvas.N_2 cursorBrush = new canvas.N_2(this.palette.accent);
            composer.startReplaceGroup(901578856);
            Object fieldCached = composer.rememberedValue();
            // No inputs are checked, so this semantics callback is created once on the first pass
            // and then reused.
            if (fieldCached == empty) {
                fieldCached = new LambdaDispatcher(14);
                composer.updateRememberedValue(fieldCached);
            }
            kotlin.jvm.functions.Function1 fieldCallback = (kotlin.jvm.functions.Function1) fieldCached;
            composer.end(false);
            androidx.compose.ui.Modifier inputModifier = androidx.compose.ui.semantics.SemanticsModifierKt.semantics(fillElement, fieldCallback);
            composer.startReplaceGroup(901572909);
            Object queryCached = composer.rememberedValue();
            androidx.compose.runtime.MutableState searchState = this.searchQuery;
            // This setter is also remembered without keys, so it keeps the searchState seen on the
            // first pass even if a different state is supplied later.
            if (queryCached == empty) {
                queryCached = new autofill.StateSetter(searchState, 11);
                composer.updateRememberedValue(queryCached);
            }
            kotlin.jvm.functions.Function1 onQueryChange = (kotlin.jvm.functions.Function1) queryCached;
            composer.end(false);
            // A single-line field showing query. Each edit goes through onQueryChange, and the
            // cursor is painted with the accent colour.
            androidx.compose.foundation.text.BasicTextFieldKt.BasicTextField(query, onQueryChange, inputModifier, false, false, inputStyle, null, null, true, 0, 0, null, null, null, cursorBrush, null, composer, 100663344, 0, 48856);
            // Closes the field box and then the search row; the inner node must end before the
            // outer one.
            composer.end(true);
            composer.end(true);
            // Adds a 14 top gap, then the other modifier, then 20 of horizontal padding, so the
            // chips start 20 in.
            androidx.compose.ui.Modifier chipsModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(app.wrap.Y_2.w(androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, 0.0f, 14.0f, 0.0f, 0.0f, 13), app.wrap.Y_2.F(composer)), 20.0f, 0.0f, 2);
            // Chips are spaced 8 apart and aligned to the top.
            androidx.compose.ui.layout.MeasurePolicy chipsPolicy = androidx.compose.foundation.layout.RowKt.rowMeasurePolicy(androidx.compose.foundation.layout.Arrangement.spacedBy(8.0f), androidx.compose.ui.Alignment.Top, composer, 6);
            int chipsHash = composer.compoundKeyHash;
            androidx.compose.runtime.CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier chipsMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, chipsModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, chipsPolicy, setPolicy);
            androidx.compose.runtime.Updater.set(composer, chipsLocals, setLocals);
            if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(chipsHash))) {
                generators.a_2.g(chipsHash, composer, chipsHash, setHash);
            }
            androidx.compose.runtime.Updater.set(composer, chipsMaterialized, setModifier);
            composer.startReplaceGroup(-1478719764);
            // The list is rebuilt on every pass; keys are compared with categoryFilter and labels
            // are displayed. For example, a categoryFilter of "card" marks only the "Cartes" chip
            // as selected.
            List categories = (List) kotlin.collections.ArraysKt.asList(new tuples.KeyValuePair[]{new tuples.KeyValuePair("all", "Tout"), new tuples.KeyValuePair("login", "Identifiants"), new tuples.KeyValuePair("card", "Cartes"), new tuples.KeyValuePair("identity", "Identités"), new tuples.KeyValuePair("note", "Notes")});
            androidx.compose.runtime.MutableState categoryState = this.categoryFilter;
            Iterator iterator = categories.iterator();
            while (iterator.hasNext()) {
                tuples.KeyValuePair category = (tuples.KeyValuePair) iterator.next();
                String key = (String) category.first;
                String label = (String) category.second;
                boolean selected = kotlin.jvm.internal.Intrinsics.areEqual((String) categoryState.getValue(), key);
                // Every iteration opens a group with the same key, so chips are matched by their
                // position in the list. The action is rebuilt only when changed reports a
                // different key at that position.
                composer.startReplaceGroup(-1478714990);
                boolean keyChanged = composer.changed(key);
                Object selectCached = composer.rememberedValue();
                if (keyChanged || selectCached == empty) {
                    // Each chip's action is built from its own key and the shared category state.
                    selectCached = new SetStateAction(key, categoryState, 2);
                    composer.updateRememberedValue(selectCached);
                }
                kotlin.jvm.functions.Function0 selectAction = (kotlin.jvm.functions.Function0) selectCached;
                composer.end(false);
                SafeUtils.chip(label, selected, selectAction, composer, 0);
            }
            // Closes the group around the loop; the next call closes the chips row node.
            composer.end(false);
            composer.end(true);
            // This group is opened and closed even when the folder chip is absent, which keeps
            // later slots in place.
            composer.startReplaceGroup(1492730105);
            Catalog catalog = this.catalog;
            // The folder chip appears only when catalog is non-null and has at least one item.
            if (catalog != null && !catalog.items.isEmpty()) {
                androidx.compose.ui.Modifier folderModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifierCompanion, 20.0f, 10.0f, 0.0f, 0.0f, 12);
                androidx.compose.ui.layout.MeasurePolicy folderPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
                int folderHash = composer.compoundKeyHash;
                androidx.compose.runtime.CompositionLocalMap folderLocals = composer.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier folderMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, folderModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                androidx.compose.runtime.Updater.set(composer, folderPolicy, setPolicy);
                androidx.compose.runtime.Updater.set(composer, folderLocals, setLocals);
                if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(folderHash))) {
                    generators.a_2.g(folderHash, composer, folderHash, setHash);
                }
                androidx.compose.runtime.Updater.set(composer, folderMaterialized, setModifier);
                androidx.compose.runtime.State folderState = this.folderFilter;
                String selectedFolder = (String) folderState.getValue();
                String folderName = "Tous les dossiers";
                // Label selection: null keeps "Tous les dossiers", the empty string gives "Sans
                // dossier", and any other id gives the matching folder's path. An id with no match
                // falls back to the default; for example, an id "x" not in the catalog shows
                // "Dossier : Tous les dossiers".
                if (selectedFolder != null) {
                    if (selectedFolder.equals("")) {
                        folderName = "Sans dossier";
                    } else {
                        Folder folder = catalog.findById((String) folderState.getValue());
                        if (folder != null) {
                            folderName = folder.path;
                        }
                    }
                }
                String folderLabel = "Dossier : ".concat(folderName);
                // The chip counts as selected for any non-null filter, including the empty string
                // and ids missing from the catalog.
                boolean hasFolder = ((String) folderState.getValue()) != null;
                composer.startReplaceGroup(-1478703303);
                Object openCached = composer.rememberedValue();
                androidx.compose.runtime.MutableState expandedState = this.folderExpanded;
                // Both toggle actions are remembered without keys, so they keep the expandedState
                // seen on the first pass.
                if (openCached == empty) {
                    openCached = new ToggleStateAction(expandedState, 7);
                    composer.updateRememberedValue(openCached);
                }
                kotlin.jvm.functions.Function0 openAction = (kotlin.jvm.functions.Function0) openCached;
                composer.end(false);
                SafeUtils.chip(folderLabel, hasFolder, openAction, composer, 384);
                boolean expanded = ((Boolean) expandedState.getValue()).booleanValue();
                composer.startReplaceGroup(-1478699334);
                Object dismissCached = composer.rememberedValue();
                if (dismissCached == empty) {
                    dismissCached = new ToggleStateAction(expandedState, 8);
                    composer.updateRememberedValue(dismissCached);
                }
                kotlin.jvm.functions.Function0 dismissAction = (kotlin.jvm.functions.Function0) dismissCached;
                composer.end(false);
                // The menu follows expandedState and receives the dismiss action. Its content is a
                // remembered composable lambda built over catalog, palette and both folder states.
                androidx.compose.material3.AndroidMenu_androidKt.DropdownMenu(expanded, dismissAction, null, 0L, null, null, null, 0L, 0.0f, 0.0f, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(301816190, new SettingsSectionContent(catalog, this.palette, folderState, expandedState, 2), composer), composer, 48, 48);
                // Closes the folder box node.
                composer.end(true);
            }
            composer.end(false);
            // Nothing is drawn when CollectionsKt.lastOrNull returns null for alerts.
            String notice = (String) kotlin.collections.CollectionsKt.lastOrNull(this.state.alerts);
            composer.startReplaceGroup(1492761889);
            if (notice != null) {
                androidx.compose.ui.text.TextStyle bodyStyle = Typography.body;
                androidx.compose.ui.Modifier noticeModifier = androidx.compose.foundation.layout.PaddingKt.padding(modifierCompanion, 20.0f, 8.0f);
                // Only the newest alert is shown, in the attention colour with 20 horizontal and 8
                // vertical padding; earlier entries are not displayed.
                SafeUtils.text(notice, bodyStyle, this.palette.attention, noticeModifier, 0, null, null, null, composer, 3072, 240);
            }
            composer.end(false);
            if (!this.favorites.isEmpty()) {
                SafeUtils.UpperLabel("Favoris", null, composer, 6);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
