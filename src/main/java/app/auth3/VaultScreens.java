/*
 * Draws the vault's main Compose screens: the tabbed main view, the searchable vault list, the
 * TOTP codes list, a read-only item view and a create/edit form, plus shared pieces such as item
 * rows, live codes and copyable fields. Most composable functions here share one pattern. They
 * fold their arguments into a changed mask and skip when every argument is reported unchanged.
 * They then build layout nodes by hand and hand the runtime a restart object that holds their
 * arguments. Vault data comes from VaultManager's current session and is cached in remembered
 * slots keyed on VaultState.rev or the item id or key, with read exceptions turned into empty or
 * null results. mainTabs owns the tab selection and calls the list, codes, generator or settings
 * screen; user actions go back out through push, pop and remembered action objects, while
 * toFieldMap, fieldValue and itemSummary are plain helpers for the editor and the rows.
 */
package app.auth3;

import androidx.compose.foundation.layout.FillElement;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.SafeApp;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import core.AppContainer;
import auth.AuthState;
import app.auth.AuthUtils;
import border.Borders;
import codec.CodecUtils;
import tuples.KeyValuePair;
import kotlin.Triple;
import kotlin.Unit;
import app.auth2.ClipboardHelper;
import app.auth2.LambdaDispatcher;
import app.auth2.VaultManager;
import app.auth2.VaultState;
import flow.StateFlow;
import androidx.compose.ui.text.font.FontWeight;
import app.auth2.ActionCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import graphics.GraphicsShapes;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.BoxKt;
import layout.ColumnFill;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import layout.Spacers;
import layout.Weights;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import node.ComposeNode;
import node.NodeFactory;
import node.NodeSetters;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import runtime.RuntimeDefaults;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.SnapshotMutableLongStateImpl;
import kotlin.jvm.internal.SpreadBuilder;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.ui.semantics.Role;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import shape.RoundedShape;
import shape.Shapes;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import kotlin.text.StringsKt;
import app.safe.support.AppHelpers;
import androidx.compose.ui.text.TextStyle;
import app.text.bidi.TextStyleSpec;
import app.update.UpdateState;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import util.MapUtils;
import api.Catalog;
import api.DeviceRequest;
import api.VaultEntry;
import api.FolderAction;
import api.OtpCode;
import api.UpdateNotice;
import api.VaultSession;
import vector.VectorIcon;
import app.safe.support2.SafeUtils;
import androidx.compose.runtime.SnapshotMutationPolicy;

public abstract class VaultScreens {
    public static Object shared;
    /**
     * Maps stored type keys to French display labels for the meta line under an item's name in
     * itemView. It has six entries while the editor's chips offer four; a type absent from this
     * map makes get return null, which listOfNotNull in itemView then drops from the joined text.
     */
    public static final Object ITEM_TYPE_LABELS = MapUtils.mapOf(new KeyValuePair("login", "Identifiant"),
            new KeyValuePair("card", "Carte"), new KeyValuePair("identity", "Identit\u00e9"),
            new KeyValuePair("note", "Note"), new KeyValuePair("ssh", "Cl\u00e9 SSH"),
            new KeyValuePair("document", "Document"));

    // Codes tab: every item that carries a TOTP secret
    public static final void codesScreen(MainActivity activity, VaultState state, ComposerImpl composer, int changed) {
        // Starts as an empty list, so a missing session or a failing read leaves the tab with no
        // codes instead of a null list.
        List entries = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(state, "st");
        // Opens a restart group so the runtime can rerun this function alone. Both the skip path
        // and the full path must reach endRestartGroup below.
        composer.startRestartGroup(707639411);
        int dirty;
        // Slot 0 (mask 0xe) belongs to activity. When the caller left it unknown (bits 0x6 clear),
        // bit 8 chooses changedInstance over changed; the result 4 means changed and 2 means the
        // same.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(activity) : composer.changedInstance(activity)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        // state uses slot 0x30, with 0x40 choosing instance comparison, giving 32 for changed and
        // 16 for the same.
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of both argument slots. 18 is 16 + 2, so the body is
        // skipped only when activity and state were both reported unchanged and the runtime allows
        // skipping.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SafeApp app = SafeApp.instance;
            VaultManager vaults = AppContainer.getComponent().getVaultManager();
            Palette palette = Typography.currentPalette(composer);
            // rev keys the cached code list: the session is read again only when the vault
            // revision moves or on first composition, not on every recomposition.
            long rev = state.rev;
            composer.startReplaceableGroup(110970572);
            boolean revChanged = composer.changed(rev);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (revChanged || remembered == empty) {
                try {
                    VaultSession session = vaults.session;
                    if (session != null) {
                        // listItems and the filter both run inside the try, so any exception while
                        // reading the session leaves entries as the empty list.
                        ArrayList items = VaultSession.listItems(session);
                        ArrayList withTotp = new ArrayList<>();
                        for (Object item : items) {
                            // Only an exact Boolean TRUE under totp counts; a missing key or any
                            // other value, including a string, leaves the item out of the codes
                            // tab.
                            if (Intrinsics.areEqual(((VaultEntry) item).params.get("totp"), Boolean.TRUE)) {
                                withTotp.add(item);
                            }
                        }
                        // NameComparator(0) orders the filtered items; the sorted list replaces
                        // the empty default only when a session was present and the read did not
                        // throw.
                        entries = CollectionsKt.sortedWith(withTotp, new NameComparator(0));
                    }
                } catch (Exception e) {}
                // The result is stored even when it is empty, so a failed read is not retried
                // until rev changes.
                composer.updateRememberedValue(entries);
                remembered = entries;
            }
            List codes = (List) remembered;
            // message is created once for this call site and compared with the empty marker like
            // any remembered slot. It is a state object, so the list body below sees its later
            // values without being rebuilt.
            Object messageSlot = CodecUtils.rememberKeyed(composer, false, 110976895);
            if (messageSlot == empty) {
                messageSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(messageSlot);
            }
            MutableState message = (MutableState) messageSlot;
            // Closes the replaceable group opened for the code list; the message slot lives inside
            // that same group.
            composer.end(false);
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            composer.startReplaceableGroup(110980695);
            // The list body is rebuilt when the palette, the codes list instance, activity or
            // vaults changes. For activity it reuses the caller's slot: value 4 already means
            // changed, and with bit 8 set it asks changedInstance itself.
            boolean invalid = composer.changed(palette) | composer.changedInstance(codes)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(activity))
                    | composer.changedInstance(vaults);
            Object contentSlot = composer.rememberedValue();
            if (invalid || contentSlot == empty) {
                // SectionList captures message, activity, vaults, the sorted codes and the
                // palette; all list rows come from this object.
                SectionList listContent = new SectionList((androidx.compose.runtime.MutableState) message, activity, vaults, codes, palette);
                composer.updateRememberedValue(listContent);
                contentSlot = listContent;
            }
            Function1 listBody = (Function1) contentSlot;
            composer.end(false);
            // The remembered body drives a lazy column that fills the whole screen, so only
            // visible code rows are composed.
            AuthUtils.lazyColumn(fillMaxSize, null, null, false, null, null, null, false, listBody, composer, 6);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the original changed value, not dirty, so a rerun started
            // by the runtime evaluates every argument again.
            scope.updateScope(new DispatchingComposable(changed, 5, activity, state));
        }
    }

    // Create or edit form for a vault item
    public static final void itemEditor(MainActivity activity, String key, String defaultType, Function0 pop,
            ComposerImpl composer, int changed) {
        // initialType keeps the incoming default type for the type state seeded further down, used
        // when no stored type is found.
        String initialType = defaultType;
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(defaultType, "type0");
        Intrinsics.checkNotNullParameter(pop, "pop");
        // Opens the restart group that endRestartGroup closes at the end of this function, on both
        // the skip path and the full path.
        composer.startRestartGroup(681935091);
        int dirty;
        // key uses slot 0x30, defaultType uses 0x180 and pop uses 0xc00. activity gets no slot filled
        // in, so a different activity alone does not make this body run again.
        if ((changed & 0x30) == 0) {
            dirty = changed | (composer.changed(key) ? 32 : 16);
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(defaultType) ? 256 : 128;
        }
        // pop's slot is 0x1c00: 2048 when changedInstance reports a change, 1024 when it is the
        // same instance; a value the caller already set is kept as given.
        int dirtyAll = (changed & 0xc00) == 0 ? dirty | (composer.changedInstance(pop) ? 2048 : 1024) : dirty;
        // 0x491 tests bit 0 plus the low bit of the key, defaultType and pop slots. 1168 is 1024 + 128 +
        // 16, so the body is skipped only when all three were reported unchanged.
        if ((dirtyAll & 0x491) == 1168 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SafeApp app = SafeApp.instance;
            VaultManager vaults = AppContainer.getComponent().getVaultManager();
            Palette palette = Typography.currentPalette(composer);
            // host comes from rememberAuthState; its busy flag drives the save label, the save
            // button's enabled state and the progress overlay.
            AuthState host = AuthUtils.rememberAuthState(composer);
            composer.startReplaceableGroup(-149079919);
            // keyBits isolates key's slot; 32 means a new key was reported, which both reloads the
            // stored item here and rebuilds the save action further down.
            int keyBits = dirtyAll & 0x70;
            int keyChanged = keyBits == 32 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A null key means a new item, so nothing is loaded. A missing session or an exception
            // while reading also yields null, so the form then starts blank although the title
            // still reads Modifier, because the title depends only on key.
            if (keyChanged != 0 || remembered == empty) {
                if (key != null) {
                    try {
                        VaultSession session = vaults.session;
                        if (session != null) {
                            remembered = session.getItem(key);
                        } else {
                            remembered = null;
                        }
                    } catch (Exception e) {
                        remembered = null;
                    }
                } else {
                    remembered = null;
                }
                // null is stored as well, so the lookup runs again only when key changes and not
                // on every recomposition.
                composer.updateRememberedValue(remembered);
            }
            Map item = (Map) remembered;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-149076689);
            Object typeSlot = composer.rememberedValue();
            // type and fields are seeded once for this call site and take no key, so the user's
            // edits survive recomposition.
            if (typeSlot == empty) {
                String initial;
                // The stored type wins over defaultType. defaultType applies to new items and to items without
                // a t entry.
                if (item == null || (initial = SafeUtils.getString(item, "t")) == null) {
                    initial = initialType;
                }
                typeSlot = SnapshotStateKt.mutableStateOf(initial, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(typeSlot);
            }
            MutableState type = (MutableState) typeSlot;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(-149074653);
            Object fieldsSlot = composer.rememberedValue();
            if (fieldsSlot == empty) {
                // toFieldMap copies the loaded item into a SnapshotStateMap; every edit lands in
                // this map, and the loaded item itself is left as it was read.
                fieldsSlot = toFieldMap(item);
                composer.updateRememberedValue(fieldsSlot);
            }
            SnapshotStateMap fields = (SnapshotStateMap) fieldsSlot;
            composer.endReplaceableGroup();
            Modifier modifier = Modifier.Companion;
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            modifier.then(fillMaxSize);
            // The screen column fills the available size, scrolls vertically and gets 32 of bottom
            // padding so the last controls are not flush with the screen edge.
            Modifier screenModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(
                    ScrollKt.verticalScroll(fillMaxSize, ScrollKt.rememberScrollState(composer)), 0.0F, 0.0F, 0.0F,
                    32, 7);
            Arrangement top = Arrangement.Top;
            Alignment start = Alignment.Start;
            // Every node below follows one sequence: read the measure policy, key hash, locals and
            // materialized modifier, then startReusableNode creates or reuses the node and the
            // setters apply. Each startReusableNode needs a matching endNode or end(true), or the
            // slot table falls out of step.
            MeasurePolicy screenPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int screenHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
            CompositionLocalMap screenLocals = composer.getCurrentCompositionLocalMap();
            Modifier screenNode = ComposedModifierKt.materializeModifier(composer, screenModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory screenFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(screenFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, screenPolicy, NodeSetters.getSetMeasurePolicy());
            Updater.set(composer, screenLocals, NodeSetters.getSetLocalMap());
            Function2 screenSetHash = NodeSetters.getSetKeyHash();
            // The key hash is written only while inserting or when the remembered value differs,
            // so an unchanged node gets no extra update.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), screenHash)) {
                generators.a_2.g(screenHash, composer, screenHash, screenSetHash);
            }
            Updater.set(composer, screenNode, NodeSetters.getSetModifier());
            FillElement fillMaxWidth = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            modifier.then(fillMaxWidth);
            float small = 12;
            float medium = 16;
            // Top bar spacing: start 12, top 16, end 16, with the bottom left at its default.
            Modifier barModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(fillMaxWidth, small, medium, medium, 0.0F, 8);
            Alignment centerVertically = Alignment.CenterVertically;
            MeasurePolicy barPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int barHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
            CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Modifier barNode = ComposedModifierKt.materializeModifier(composer, barModifier);
            NodeFactory barFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(barFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, barPolicy, NodeSetters.getSetMeasurePolicy());
            Updater.set(composer, barLocals, NodeSetters.getSetLocalMap());
            Function2 barSetHash = NodeSetters.getSetKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), barHash)) {
                generators.a_2.g(barHash, composer, barHash, barSetHash);
            }
            Updater.set(composer, barNode, NodeSetters.getSetModifier());
            // The close button runs pop directly. dirtyAll << 6 moves pop's slot (0x1c00) to
            // 0x70000, the slot of iconButton's sixth argument where pop is passed, so pop's
            // changed state carries over to the button.
            SafeUtils.iconButton(AppIcons.close(), "Annuler", palette.getDoux(), 0.0F, false, pop, composer,
                    dirtyAll << 6 & 0x70000 | 0x30, 24);
            // Any non-null key shows Modifier, even when the stored item could not be loaded.
            String title = key == null ? "Nouvel \u00e9l\u00e9ment" : "Modifier";
            // The heading style is copied with only the font size replaced by 20 sp; the other
            // arguments keep the heading's values.
            TextStyle titleStyle = TextStyleSpec.copy(Typography.heading, 0L, AuthUtils.sp(20), null, null, 0L,
                    0L, null, null, 16777213);
            long titleColor = palette.titre;
            Modifier titleWeight = Weights.weight(1.0F);
            float titleGap;
            float spacerHeight = titleGap = 6;
            SafeUtils.text(title, titleStyle, titleColor,
                    androidx.compose.foundation.layout.PaddingKt.padding$default(titleWeight, titleGap, 0.0F, 0.0F, 0.0F, 14), 0, null,
                    null, null, composer, 0, 240);
            composer.endNode();
            composer.startReplaceableGroup(-1852313651);
            Alignment alignTop = Alignment.Top;
            // Type chips appear only while creating, so an existing item keeps its stored type.
            // Four types are offered here although ITEM_TYPE_LABELS knows six.
            if (key == null) {
                Modifier chipsModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(ScrollKt.horizontalScroll(
                        androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, 0.0F, small, 0.0F, 0.0F, 13),
                        ScrollKt.rememberScrollState(composer)), 20, 0.0F, 2);
                MeasurePolicy chipsPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8), alignTop, composer, 6);
                int chipsHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
                CompositionLocalMap chipsLocals = composer.getCurrentCompositionLocalMap();
                Modifier chipsNode = ComposedModifierKt.materializeModifier(composer, chipsModifier);
                NodeFactory chipsFactory = NodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(chipsFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, chipsPolicy, NodeSetters.getSetMeasurePolicy());
                Updater.set(composer, chipsLocals, NodeSetters.getSetLocalMap());
                Function2 chipsSetHash = NodeSetters.getSetKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), chipsHash)) {
                    generators.a_2.g(chipsHash, composer, chipsHash, chipsSetHash);
                }
                Updater.set(composer, chipsNode, NodeSetters.getSetModifier());
                composer.startReplaceableGroup(1623938985);
                for (KeyValuePair option : (List<KeyValuePair>) ArraysKt.asList(new KeyValuePair[]{
                        new KeyValuePair("login", "Identifiant"), new KeyValuePair("card", "Carte"),
                        new KeyValuePair("identity", "Identit\u00e9"), new KeyValuePair("note", "Note")})) {
                    String optionKey = (String) option.first;
                    String optionLabel = (String) option.second;
                    // selected reads type on every pass, so tapping a chip writes the state and
                    // the next recomposition moves the highlight.
                    boolean selected = Intrinsics.areEqual((String) type.getValue(), optionKey);
                    composer.startReplaceableGroup(1623943046);
                    // Each SetStateAction is keyed on its option string, so the four actions stay
                    // the same objects across recompositions and the chips do not see new click
                    // handlers.
                    boolean optionChanged = composer.changed(optionKey);
                    Object selectSlot = composer.rememberedValue();
                    if (optionChanged || selectSlot == empty) {
                        selectSlot = new SetStateAction(optionKey, (androidx.compose.runtime.MutableState) type, 0);
                        composer.updateRememberedValue(selectSlot);
                    }
                    Function0 select = (Function0) selectSlot;
                    composer.endReplaceableGroup();
                    SafeUtils.chip(optionLabel, selected, select, composer, 0);
                }
                composer.endReplaceableGroup();
                composer.endNode();
            }
            composer.endReplaceableGroup();
            Modifier formModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, 20, 0.0F, 2);
            // The form column spaces its children 14 apart and sits 20 in from each side.
            MeasurePolicy formPolicy = ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(14), start, composer, 6);
            int formHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
            CompositionLocalMap formLocals = composer.getCurrentCompositionLocalMap();
            Modifier formNode = ComposedModifierKt.materializeModifier(composer, formModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory formFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(formFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, formPolicy, NodeSetters.getSetMeasurePolicy());
            Updater.set(composer, formLocals, NodeSetters.getSetLocalMap());
            Function2 formSetHash = NodeSetters.getSetKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), formHash)) {
                generators.a_2.g(formHash, composer, formHash, formSetHash);
            }
            Updater.set(composer, formNode, NodeSetters.getSetModifier());
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, spacerHeight));
            // Every field reads through fieldValue, so an absent key shows as an empty string.
            // Reading the SnapshotStateMap here also makes this body recompose when that entry
            // changes.
            String nameValue = fieldValue(fields, "name");
            composer.startReplaceableGroup(1623949451);
            Object nameSlot = composer.rememberedValue();
            if (nameSlot == empty) {
                // Setters are remembered with no key because fields is the same map for this call
                // site's whole life, so a setter never needs to be rebuilt.
                nameSlot = new FieldSetter(fields, 1);
                composer.updateRememberedValue(nameSlot);
            }
            Function1 onName = (Function1) nameSlot;
            composer.endReplaceableGroup();
            SafeUtils.inputField(nameValue, onName, "Nom", null, false, 0, false, null, false, null, composer, 432,
                    1016);
            // The type-specific block is picked by a switch on the string's hash, each arm
            // confirmed with equals. Note and any other type reach only the empty groups, so they
            // show just name, notes, folder and favorite.
            String selectedType = (String) type.getValue();
            int hashCode = selectedType.hashCode();
            if (hashCode != -135761730) {
                if (hashCode != 3046160) {
                    if (hashCode == 103149417 && selectedType.equals("login")) {
                        composer.startReplaceableGroup(-1197077880);
                        String userValue = fieldValue(fields, "user");
                        composer.startReplaceableGroup(1623953227);
                        Object userSlot = composer.rememberedValue();
                        if (userSlot == empty) {
                            userSlot = new FieldSetter(fields, 6);
                            composer.updateRememberedValue(userSlot);
                        }
                        Function1 onUser = (Function1) userSlot;
                        composer.endReplaceableGroup();
                        SafeUtils.inputField(userValue, onUser, "Nom d\u2019utilisateur", null, false, 0, false, null,
                                false, null, composer, 432, 1016);
                        // The password is kept under p, the same key toFieldMap fills from the
                        // stored item.
                        String passwordValue = fieldValue(fields, "p");
                        composer.startReplaceableGroup(1623955592);
                        Object passwordSlot = composer.rememberedValue();
                        if (passwordSlot == empty) {
                            passwordSlot = new FieldSetter(fields, 8);
                            composer.updateRememberedValue(passwordSlot);
                        }
                        Function1 onPassword = (Function1) passwordSlot;
                        composer.endReplaceableGroup();
                        // The password field is passed true for its fifth argument, as the totp
                        // and card secret fields are, and gets a trailing composable built from
                        // fields, remembered under its own key.
                        SafeUtils.inputField(passwordValue, onPassword, "Mot de passe", null, true, 0, false, null,
                                false, ComposableLambdaKt.rememberComposableLambda(591998260, new app.auth2.ScreenLambda(6, fields), composer),
                                composer, 805331376, 488);
                        String uriValue = fieldValue(fields, "uri");
                        composer.startReplaceableGroup(1623963274);
                        Object uriSlot = composer.rememberedValue();
                        if (uriSlot == empty) {
                            uriSlot = new FieldSetter(fields, 9);
                            composer.updateRememberedValue(uriSlot);
                        }
                        Function1 onUri = (Function1) uriSlot;
                        composer.endReplaceableGroup();
                        SafeUtils.inputField(uriValue, onUri, "Adresse du site", null, false, 5, false,
                                "https://exemple.fr", false, null, composer, 12779952, 856);
                        // The 2FA key is stored as plain text under totp; its readability is
                        // checked further down, and only for login items.
                        String totpValue = fieldValue(fields, "totp");
                        composer.startReplaceableGroup(1623968715);
                        Object totpSlot = composer.rememberedValue();
                        if (totpSlot == empty) {
                            totpSlot = new FieldSetter(fields, 10);
                            composer.updateRememberedValue(totpSlot);
                        }
                        Function1 onTotp = (Function1) totpSlot;
                        composer.endReplaceableGroup();
                        SafeUtils.inputField(totpValue, onTotp, "Cl\u00e9 2FA (otpauth:// ou base32)", null, true, 0,
                                false, null, false, null, composer, 25008, 1000);
                        composer.endReplaceableGroup();
                    } else {
                        // An empty group with a fixed key stands in when no type block runs,
                        // keeping the slot table in step between the branches.
                        composer.startReplaceableGroup(-1194355832);
                        composer.endReplaceableGroup();
                    }
                } else if (selectedType.equals("card")) {
                    composer.startReplaceableGroup(-1196438009);
                    // Card fields hold holder, number, expM, expY and code, the same keys
                    // toFieldMap reads from the stored card map.
                    String holderValue = fieldValue(fields, "holder");
                    composer.startReplaceableGroup(1623973613);
                    Object holderSlot = composer.rememberedValue();
                    if (holderSlot == empty) {
                        holderSlot = new FieldSetter(fields, 11);
                        composer.updateRememberedValue(holderSlot);
                    }
                    Function1 onHolder = (Function1) holderSlot;
                    composer.endReplaceableGroup();
                    SafeUtils.inputField(holderValue, onHolder, "Titulaire", null, false, 0, false, null, false, null,
                            composer, 432, 1016);
                    String numberValue = fieldValue(fields, "number");
                    composer.startReplaceableGroup(1623975949);
                    Object numberSlot = composer.rememberedValue();
                    if (numberSlot == empty) {
                        numberSlot = new FieldSetter(fields, 12);
                        composer.updateRememberedValue(numberSlot);
                    }
                    Function1 onNumber = (Function1) numberSlot;
                    composer.endReplaceableGroup();
                    SafeUtils.inputField(numberValue, onNumber, "Num\u00e9ro", null, true, 3, false, null, true, null,
                            composer, 100884912, 712);
                    // Expiry month and year share one row, 10 apart, each weighted 1 so they split
                    // the width evenly.
                    MeasurePolicy expiryPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(10), alignTop, composer, 6);
                    int expiryHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
                    CompositionLocalMap expiryLocals = composer.getCurrentCompositionLocalMap();
                    Modifier expiryNode = ComposedModifierKt.materializeModifier(composer, modifier);
                    NodeFactory expiryFactory = NodeSetters.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(expiryFactory);
                    } else {
                        composer.useNode();
                    }
                    Updater.set(composer, expiryPolicy, NodeSetters.getSetMeasurePolicy());
                    Updater.set(composer, expiryLocals, NodeSetters.getSetLocalMap());
                    Function2 expirySetHash = NodeSetters.getSetKeyHash();
                    if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), expiryHash)) {
                        generators.a_2.g(expiryHash, composer, expiryHash, expirySetHash);
                    }
                    Updater.set(composer, expiryNode, NodeSetters.getSetModifier());
                    String monthValue = fieldValue(fields, "expM");
                    composer.startReplaceableGroup(-1014099602);
                    Object monthSlot = composer.rememberedValue();
                    if (monthSlot == empty) {
                        monthSlot = new FieldSetter(fields, 13);
                        composer.updateRememberedValue(monthSlot);
                    }
                    Function1 onMonth = (Function1) monthSlot;
                    composer.endReplaceableGroup();
                    SafeUtils.inputField(monthValue, onMonth, "Mois", Weights.weight(1.0F), false, 3, false, null,
                            false, null, composer, 197040, 976);
                    String yearValue = fieldValue(fields, "expY");
                    composer.startReplaceableGroup(-1014093586);
                    Object yearSlot = composer.rememberedValue();
                    if (yearSlot == empty) {
                        yearSlot = new FieldSetter(fields, 14);
                        composer.updateRememberedValue(yearSlot);
                    }
                    Function1 onYear = (Function1) yearSlot;
                    composer.endReplaceableGroup();
                    SafeUtils.inputField(yearValue, onYear, "Ann\u00e9e", Weights.weight(1.0F), false, 3, false, null,
                            false, null, composer, 197040, 976);
                    // Closes the expiry row before the security code, which takes the full form
                    // width.
                    composer.endNode();
                    String codeValue = fieldValue(fields, "code");
                    composer.startReplaceableGroup(1623996367);
                    Object codeSlot = composer.rememberedValue();
                    if (codeSlot == empty) {
                        codeSlot = new FieldSetter(fields, 7);
                        composer.updateRememberedValue(codeSlot);
                    }
                    Function1 onCode = (Function1) codeSlot;
                    composer.endReplaceableGroup();
                    SafeUtils.inputField(codeValue, onCode, "Code de s\u00e9curit\u00e9", null, true, 8, false, null,
                            false, null, composer, 221616, 968);
                    composer.endReplaceableGroup();
                } else {
                    composer.startReplaceableGroup(-1194355832);
                    composer.endReplaceableGroup();
                }
            } else if (selectedType.equals("identity")) {
                composer.startReplaceableGroup(-1195478714);
                // rowGap spaces both identity rows, first and last name and then postal code and
                // city, 10 apart.
                float rowGap = 10;
                MeasurePolicy namePolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(rowGap), alignTop, composer, 6);
                int nameRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
                CompositionLocalMap nameRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier nameRowNode = ComposedModifierKt.materializeModifier(composer, modifier);
                NodeFactory nameRowFactory = NodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nameRowFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, namePolicy, NodeSetters.getSetMeasurePolicy());
                Updater.set(composer, nameRowLocals, NodeSetters.getSetLocalMap());
                Function2 nameRowSetHash = NodeSetters.getSetKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), nameRowHash)) {
                    generators.a_2.g(nameRowHash, composer, nameRowHash, nameRowSetHash);
                }
                Updater.set(composer, nameRowNode, NodeSetters.getSetModifier());
                // Identity fields read first, last, email, phone, company, addr1, addr2, zip, city
                // and country, the keys toFieldMap fills from the stored identity map.
                String firstValue = fieldValue(fields, "first");
                composer.startReplaceableGroup(-1014076373);
                Object firstSlot = composer.rememberedValue();
                if (firstSlot == empty) {
                    firstSlot = new FieldSetter(fields, 15);
                    composer.updateRememberedValue(firstSlot);
                }
                Function1 onFirst = (Function1) firstSlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(firstValue, onFirst, "Pr\u00e9nom", Weights.weight(1.0F), false, 0, false, null,
                        false, null, composer, 432, 1008);
                String lastValue = fieldValue(fields, "last");
                composer.startReplaceableGroup(-1014073430);
                Object lastSlot = composer.rememberedValue();
                if (lastSlot == empty) {
                    lastSlot = new FieldSetter(fields, 16);
                    composer.updateRememberedValue(lastSlot);
                }
                Function1 onLast = (Function1) lastSlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(lastValue, onLast, "Nom de famille", Weights.weight(1.0F), false, 0, false, null,
                        false, null, composer, 432, 1008);
                composer.endNode();
                String emailValue = fieldValue(fields, "email");
                composer.startReplaceableGroup(1624013676);
                Object emailSlot = composer.rememberedValue();
                if (emailSlot == empty) {
                    emailSlot = new FieldSetter(fields, 17);
                    composer.updateRememberedValue(emailSlot);
                }
                Function1 onEmail = (Function1) emailSlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(emailValue, onEmail, "E-mail", null, false, 6, false, null, false, null,
                        composer, 197040, 984);
                String phoneValue = fieldValue(fields, "phone");
                composer.startReplaceableGroup(1624017836);
                Object phoneSlot = composer.rememberedValue();
                if (phoneSlot == empty) {
                    phoneSlot = new FieldSetter(fields, 18);
                    composer.updateRememberedValue(phoneSlot);
                }
                Function1 onPhone = (Function1) phoneSlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(phoneValue, onPhone, "T\u00e9l\u00e9phone", null, false, 4, false, null, false,
                        null, composer, 197040, 984);
                String companyValue = fieldValue(fields, "company");
                composer.startReplaceableGroup(1624022158);
                Object companySlot = composer.rememberedValue();
                if (companySlot == empty) {
                    companySlot = new FieldSetter(fields, 19);
                    composer.updateRememberedValue(companySlot);
                }
                Function1 onCompany = (Function1) companySlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(companyValue, onCompany, "Soci\u00e9t\u00e9", null, false, 0, false, null, false,
                        null, composer, 432, 1016);
                String address1Value = fieldValue(fields, "addr1");
                composer.startReplaceableGroup(1624024428);
                Object address1Slot = composer.rememberedValue();
                if (address1Slot == empty) {
                    address1Slot = new FieldSetter(fields, 20);
                    composer.updateRememberedValue(address1Slot);
                }
                Function1 onAddress1 = (Function1) address1Slot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(address1Value, onAddress1, "Adresse", null, false, 0, false, null, false, null,
                        composer, 432, 1016);
                String address2Value = fieldValue(fields, "addr2");
                composer.startReplaceableGroup(1624026636);
                Object address2Slot = composer.rememberedValue();
                if (address2Slot == empty) {
                    address2Slot = new FieldSetter(fields, 21);
                    composer.updateRememberedValue(address2Slot);
                }
                Function1 onAddress2 = (Function1) address2Slot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(address2Value, onAddress2, "Compl\u00e9ment d\u2019adresse", null, false, 0, false,
                        null, false, null, composer, 432, 1016);
                MeasurePolicy cityPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(rowGap), alignTop, composer, 6);
                int cityRowHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
                CompositionLocalMap cityRowLocals = composer.getCurrentCompositionLocalMap();
                Modifier cityRowNode = ComposedModifierKt.materializeModifier(composer, modifier);
                NodeFactory cityRowFactory = NodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(cityRowFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, cityPolicy, NodeSetters.getSetMeasurePolicy());
                Updater.set(composer, cityRowLocals, NodeSetters.getSetLocalMap());
                Function2 cityRowSetHash = NodeSetters.getSetKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), cityRowHash)) {
                    generators.a_2.g(cityRowHash, composer, cityRowHash, cityRowSetHash);
                }
                Updater.set(composer, cityRowNode, NodeSetters.getSetModifier());
                String zipValue = fieldValue(fields, "zip");
                composer.startReplaceableGroup(-1014051479);
                Object zipSlot = composer.rememberedValue();
                if (zipSlot == empty) {
                    zipSlot = new FieldSetter(fields, 22);
                    composer.updateRememberedValue(zipSlot);
                }
                Function1 onZip = (Function1) zipSlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(zipValue, onZip, "Code postal", Weights.weight(1.0F), false, 0, false, null,
                        false, null, composer, 432, 1008);
                String cityValue = fieldValue(fields, "city");
                composer.startReplaceableGroup(-1014048438);
                Object citySlot = composer.rememberedValue();
                if (citySlot == empty) {
                    citySlot = new FieldSetter(fields, 0);
                    composer.updateRememberedValue(citySlot);
                }
                Function1 onCity = (Function1) citySlot;
                composer.endReplaceableGroup();
                // Ville gets weight 2 against Code postal's 1, so the city takes two thirds of the
                // row and the postal code one third.
                SafeUtils.inputField(cityValue, onCity, "Ville", Weights.weight(2.0F), false, 0, false, null, false,
                        null, composer, 432, 1008);
                composer.endNode();
                String countryValue = fieldValue(fields, "country");
                composer.startReplaceableGroup(1624038446);
                Object countrySlot = composer.rememberedValue();
                if (countrySlot == empty) {
                    countrySlot = new FieldSetter(fields, 2);
                    composer.updateRememberedValue(countrySlot);
                }
                Function1 onCountry = (Function1) countrySlot;
                composer.endReplaceableGroup();
                SafeUtils.inputField(countryValue, onCountry, "Pays", null, false, 0, false, null, false, null,
                        composer, 432, 1016);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(-1194355832);
                composer.endReplaceableGroup();
            }
            // Notes appear for every type, after any type-specific block.
            String notesValue = fieldValue(fields, "notes");
            composer.startReplaceableGroup(1624041388);
            Object notesSlot = composer.rememberedValue();
            if (notesSlot == empty) {
                notesSlot = new FieldSetter(fields, 3);
                composer.updateRememberedValue(notesSlot);
            }
            Function1 onNotes = (Function1) notesSlot;
            composer.endReplaceableGroup();
            SafeUtils.inputField(notesValue, onNotes, "Notes", null, false, 0, false, null, false, null, composer,
                    1573296, 952);
            composer.startReplaceableGroup(1624047172);
            Object catalogSlot = composer.rememberedValue();
            // Folders are read once for this call site with no key. A missing session or an
            // exception gives null, which hides suggestions and shows the new-folder hint for any
            // non-blank text.
            if (catalogSlot == empty) {
                Catalog loaded;
                try {
                    VaultSession session = vaults.session;
                    if (session != null) {
                        loaded = session.getFolders();
                    } else {
                        loaded = null;
                    }
                } catch (Exception e) {
                    loaded = null;
                }
                composer.updateRememberedValue(loaded);
                catalogSlot = loaded;
            }
            Catalog catalog = (Catalog) catalogSlot;
            composer.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(1624050638);
            // The folder effect object is rebuilt when the catalog or item instance changes.
            // LaunchedEffect is keyed on Unit, however, so it launches once when this call site
            // enters composition and a rebuilt object does not restart it.
            boolean folderInputsChanged = composer.changedInstance(catalog) | composer.changedInstance(item);
            Object folderEffectSlot = composer.rememberedValue();
            if (folderInputsChanged || folderEffectSlot == empty) {
                // ResolveFolderCoroutine receives the field map, the catalog and the loaded item,
                // and runs as a coroutine in the composition's scope.
                folderEffectSlot = new ResolveFolderCoroutine(fields, catalog, item, null);
                composer.updateRememberedValue(folderEffectSlot);
            }
            kotlin.jvm.functions.Function2 folderEffect = (kotlin.jvm.functions.Function2) folderEffectSlot;
            composer.endReplaceableGroup();
            EffectsKt.LaunchedEffect(unit, folderEffect, composer);
            String folderValue = fieldValue(fields, "folder");
            composer.startReplaceableGroup(1624054285);
            Object folderSlot = composer.rememberedValue();
            if (folderSlot == empty) {
                folderSlot = new FieldSetter(fields, 4);
                composer.updateRememberedValue(folderSlot);
            }
            Function1 onFolder = (Function1) folderSlot;
            composer.endReplaceableGroup();
            // The folder field is a free text path; Sans dossier is its placeholder when the text
            // is empty.
            SafeUtils.inputField(folderValue, onFolder, "Dossier", null, false, 0, false, "Sans dossier", false, null,
                    composer, 12583344, 888);
            // Up to five existing folders whose path contains the typed text
            Iterable allFolders;
            List suggestions;
            // Example: folder text "perso" with paths Perso, Perso/Banque and Travail. contains
            // ignores case, so Perso and Perso/Banque match; areEqual is case-sensitive, so Perso
            // differs from "perso" and stays a suggestion. Travail is dropped. An exact match is
            // left out.
            if (catalog != null && (allFolders = catalog.items) != null) {
                ArrayList matches = new ArrayList<>();
                for (Object entry : allFolders) {
                    api.Folder folder = (api.Folder) entry;
                    if (StringsKt.contains(folder.path, StringsKt.trim(fieldValue(fields, "folder")).toString(), true)
                            && !Intrinsics.areEqual(folder.path,
                                    StringsKt.trim(fieldValue(fields, "folder")).toString())) {
                        matches.add(entry);
                    }
                }
                // take keeps the first five matches in catalog order; there is no sort.
                suggestions = CollectionsKt.take(matches, 5);
            } else {
                suggestions = CollectionsKt.emptyList();
            }
            composer.startReplaceableGroup(1624061684);
            // Blank text would make contains("") true for every folder, so the suggestion row is
            // hidden while the field is blank.
            if (!StringsKt.isBlank(fieldValue(fields, "folder")) && !suggestions.isEmpty()) {
                Modifier suggestModifier = ScrollKt.horizontalScroll(modifier, ScrollKt.rememberScrollState(composer));
                MeasurePolicy suggestPolicy = RowKt.rowMeasurePolicy(Arrangement.spacedBy(8), alignTop, composer, 6);
                int suggestHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
                CompositionLocalMap suggestLocals = composer.getCurrentCompositionLocalMap();
                Modifier suggestNode = ComposedModifierKt.materializeModifier(composer, suggestModifier);
                ComposeNode.COMPANION.getClass();
                NodeFactory suggestFactory = NodeSetters.getConstructor();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(suggestFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, suggestPolicy, NodeSetters.getSetMeasurePolicy());
                Updater.set(composer, suggestLocals, NodeSetters.getSetLocalMap());
                Function2 suggestSetHash = NodeSetters.getSetKeyHash();
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), suggestHash)) {
                    generators.a_2.g(suggestHash, composer, suggestHash, suggestSetHash);
                }
                Updater.set(composer, suggestNode, NodeSetters.getSetModifier());
                composer.startReplaceableGroup(-1014016203);
                for (api.Folder folder : (List<api.Folder>) suggestions) {
                    String path = folder.path;
                    composer.startReplaceableGroup(-1014015056);
                    // Each pick action is keyed on its folder object and receives the folder and
                    // the field map.
                    boolean folderChanged = composer.changed(folder);
                    Object pickSlot = composer.rememberedValue();
                    if (folderChanged || pickSlot == empty) {
                        pickSlot = new autofill.AuthTask(folder, 5, fields);
                        composer.updateRememberedValue(pickSlot);
                    }
                    kotlin.jvm.functions.Function0 pick = (kotlin.jvm.functions.Function0) pickSlot;
                    composer.endReplaceableGroup();
                    // Suggestion chips are never drawn as selected; the text field alone shows the
                    // chosen path.
                    SafeUtils.chip(path, false, pick, composer, 48);
                }
                composer.endReplaceableGroup();
                composer.endNode();
            }
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(1624070013);
            // The hint shows for non-blank text that findByPath does not resolve, and always when
            // catalog is null. findByPath receives the untrimmed text, while the suggestions above
            // compare trimmed text.
            if (!StringsKt.isBlank(fieldValue(fields, "folder"))
                    && (catalog != null ? catalog.findByPath(fieldValue(fields, "folder")) : null) == null) {
                SafeUtils.text(
                        "Nouveau dossier, cr\u00e9\u00e9 \u00e0 l\u2019enregistrement (\u00ab / \u00bb pour un sous-dossier).",
                        Typography.caption, palette.getDoux(), null, 0, null, null, null, composer, 6, 248);
            }
            composer.endReplaceableGroup();
            MeasurePolicy favPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int favHash = ComposablesKt.getCurrentCompositeKeyHash(composer);
            CompositionLocalMap favLocals = composer.getCurrentCompositionLocalMap();
            Modifier favNode = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory favFactory = NodeSetters.getConstructor();
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(favFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, favPolicy, NodeSetters.getSetMeasurePolicy());
            Updater.set(composer, favLocals, NodeSetters.getSetLocalMap());
            Function2 favSetHash = NodeSetters.getSetKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), favHash)) {
                generators.a_2.g(favHash, composer, favHash, favSetHash);
            }
            Updater.set(composer, favNode, NodeSetters.getSetModifier());
            // Favorite is the string "1", which toFieldMap stores for a stored Boolean TRUE; any
            // other value shows the box unchecked.
            boolean favorite = Intrinsics.areEqual(fieldValue(fields, "fav"), "1");
            composer.startReplaceableGroup(-1014004800);
            Object favSlot = composer.rememberedValue();
            if (favSlot == empty) {
                favSlot = new FieldSetter(fields, 5);
                composer.updateRememberedValue(favSlot);
            }
            Function1 onFavorite = (Function1) favSlot;
            composer.endReplaceableGroup();
            SafeUtils.checkbox(favorite, onFavorite, composer, 48);
            SafeUtils.text("Favori", Typography.label, palette.getDoux(),
                    androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, small, 0.0F, 0.0F, 0.0F, 14), 0, null, null,
                    null, composer, 3078, 240);
            composer.endNode();
            composer.startReplaceableGroup(1624083410);
            // The check runs only for login items with non-blank totp text. Other types may still
            // carry a totp entry in fields but never show this warning.
            if (Intrinsics.areEqual((String) type.getValue(), "login") && !StringsKt.isBlank(fieldValue(fields, "totp"))) {
                String secret = fieldValue(fields, "totp");
                composer.startReplaceableGroup(1624085620);
                boolean secretChanged = composer.changed(secret);
                Object validSlot = composer.rememberedValue();
                // Validity is recomputed only when the secret text changes. Any exception from
                // parseOtpUri marks the key as unreadable.
                if (secretChanged || validSlot == empty) {
                    boolean valid = false;
                    try {
                        AuthUtils.parseOtpUri(fieldValue(fields, "totp"));
                        valid = true;
                    } catch (Exception e) {}
                    validSlot = valid;
                    composer.updateRememberedValue(validSlot);
                }
                boolean secretValid = (Boolean) validSlot;
                composer.endReplaceableGroup();
                // An unreadable key only adds a caption in the danger color; it does not change
                // canSave, so saving stays possible.
                if (!secretValid) {
                    SafeUtils.text("Cl\u00e9 2FA illisible.", Typography.caption, palette.getDanger(), null, 0,
                            null, null, null, composer, 6, 248);
                }
            }
            composer.endReplaceableGroup();
            // The label switches for as long as host reports busy.
            String saveLabel = host.isBusy() ? "Enregistrement\u2026" : "Enregistrer";
            // Saving needs an idle host and a name that is not blank; isBlank treats a name of
            // only spaces as blank.
            boolean canSave = !host.isBusy() && !StringsKt.isBlank(fieldValue(fields, "name"));
            composer.startReplaceableGroup(1624095021);
            // The save action is rebuilt when host, key (slot value 32), item, vaults or pop (2048
            // in 0x1c00) changes. fields and type go in as the remembered objects, so their
            // contents need no key.
            boolean saveChanged = composer.changedInstance(host) | keyBits == 32 | composer.changedInstance(item)
                    | composer.changedInstance(vaults) | (dirtyAll & 0x1c00) == 2048;
            Object saveSlot = composer.rememberedValue();
            if (saveChanged || saveSlot == empty) {
                // SaveAction captures host, key, item, the field map, vaults, the type state and
                // pop; fields and type are read through these objects when the action runs.
                SaveAction save = new SaveAction(host, key, item, fields, vaults, type, pop);
                composer.updateRememberedValue(save);
                saveSlot = save;
            }
            Function0 onSave = (Function0) saveSlot;
            composer.endReplaceableGroup();
            SafeUtils.ActionButton(saveLabel, null, null, canSave, null, onSave, composer, 0, 22);
            // The overlay follows the same host as the label, so both change together while a save
            // is running.
            AuthUtils.progressOverlay(host, composer, 8);
            // These two endNode calls close the form column and then the outer screen column, the
            // reverse of the order they were started.
            composer.endNode();
            composer.endNode();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the original changed value and the unmodified defaultType,
            // so a rerun starts from the caller's arguments.
            scope.updateScope(new ScreenContentWrapper(activity, key, defaultType, pop, changed, 2));
        }
    }

    public static final String fieldValue(Map fields, String key) {
        // Returns the field's text, or "" when the key is absent. The cast expects String values;
        // the editor's map is filled with strings by toFieldMap, and the favorite flag is stored
        // as "1".
        String value = (String) fields.get(key);
        return value == null ? "" : value;
    }

    // One row of the vault list
    public static final void itemRow(VaultEntry item, boolean showCode, kotlin.jvm.functions.Function0 onClick, ComposerImpl composer, int changed,
            int defaults) {
        // Opens the restart group that endRestartGroup closes at the end of this function on every
        // path.
        composer.startRestartGroup(-2045303537);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(item) : composer.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks showCode as omitted. Its slot is then filled with 0x30 so it
        // never counts as changed, and the body below uses false.
        int showCodeDefault = defaults & 2;
        if (showCodeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(showCode) ? 32 : 16;
        }
        // onClick's slot (0x180) is folded in only for this test. 0x93 keeps bit 0 and the low bit
        // of three slots; 146 is 128 + 16 + 2, so the row is skipped only when item, showCode and
        // onClick were all unchanged.
        if ((((changed & 0x180) == 0 ? dirty | (composer.changedInstance(onClick) ? 256 : 128) : dirty) & 0x93) == 146
                && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (showCodeDefault != 0) {
                showCode = false;
            }
            Palette palette = Typography.currentPalette(composer);
            float padding = 12;
            // Modifier order sets the hit area: the row fills the width and gets 12 of horizontal
            // margin, is clipped to a rounded 12 shape, then becomes clickable, then pads its
            // content 8 horizontally and 10 vertically. The outer margin therefore lies outside
            // the clickable area.
            Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable$default(
                    SafeUtils.clip(androidx.compose.foundation.layout.PaddingKt.padding$default(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth,
                            padding, 0.0F, 2), Shapes.rounded(padding)), false, null, null, onClick, 7), 8, 10);
            Alignment centerVertically = Alignment.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int rowHash = composer.compoundKeyHash;
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowNode = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, rowPolicy, setPolicy);
            Function2 setLocals = NodeSetters.SET_LOCAL_MAP;
            Updater.set(composer, rowLocals, setLocals);
            Function2 setHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                generators.a_2.g(rowHash, composer, rowHash, setHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, rowNode, setModifier);
            String avatarName = SafeUtils.getString(item.params, "name");
            // The avatar falls back to "?" when the item has no name.
            SafeUtils.InitialAvatar(avatarName == null ? "?" : avatarName, 0.0F, 0.0F, 0, composer, 0, 14);
            Modifier textModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(Weights.weight(1.0F), 14, 0.0F, 0.0F, 0.0F,
                    14);
            MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
            int textHash = composer.compoundKeyHash;
            CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
            Modifier textNode = ComposedModifierKt.materializeModifier(composer, textModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, textPolicy, setPolicy);
            Updater.set(composer, textLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
                generators.a_2.g(textHash, composer, textHash, setHash);
            }
            Updater.set(composer, textNode, setModifier);
            Map data = item.params;
            String name = SafeUtils.getString(data, "name");
            String title = name == null ? "" : name;
            // The name is drawn in bold on one line; a missing name shows as an empty string.
            SafeUtils.text(title, TextStyleSpec.copy(Typography.body, 0L, 0L, FontWeight.Bold, null, 0L, 0L, null,
                    null, 16777211), palette.texte, null, 1, null, null, null, composer, 24576, 232);
            // itemSummary gives the second line, also limited to one line.
            SafeUtils.text(itemSummary(data), Typography.caption, palette.doux, null, 1, null, null, null, composer,
                    24576, 232);
            // end(true) closes the text column so the optional code below sits beside it in the
            // row.
            composer.end(true);
            composer.startReplaceableGroup(836415749);
            // The code appears only when requested and when params mark totp with Boolean TRUE.
            // item.id is what totpCode receives as itemId.
            if (showCode && Intrinsics.areEqual(data.get("totp"), Boolean.TRUE)) {
                // The inline code is drawn small; the callback is left out through defaults bit 4,
                // so totpCode uses its remembered placeholder.
                totpCode(item.id, true, null, composer, 48, 4);
            }
            composer.end(false);
            // end(true) closes the row node opened at the top of the body.
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries item, showCode, onClick and both masks, so a rerun sees
            // the same defaults.
            scope.updateScope(new VaultScreensRecomposer(item, showCode, onClick, changed, defaults, 2));
        }
    }

    // Read-only detail view of one item
    public static final void itemView(MainActivity activity, String id, VaultState state, Function0 pop,
            ActionCallback push, ComposerImpl composer, int changed) {
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(state, "st");
        Intrinsics.checkNotNullParameter(pop, "pop");
        Intrinsics.checkNotNullParameter(push, "push");
        composer.startRestartGroup(-1711628539);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(activity) : composer.changedInstance(activity)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(id) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= ((changed & 0x200) == 0 ? composer.changed(state) : composer.changedInstance(state)) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(pop) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInstance(push) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 and the low bit of all five slots; 9362 is 8192 + 1024 + 128 + 16 +
        // 2, so the view is skipped only when activity, id, state, pop and push were all reported
        // unchanged.
        if ((dirty & 0x2493) == 9362 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SafeApp app = SafeApp.instance;
            VaultManager vaults = AppContainer.getComponent().getVaultManager();
            Palette palette = Typography.currentPalette(composer);
            AuthState host = AuthUtils.rememberAuthState(composer);
            long rev = state.rev;
            composer.startReplaceableGroup(-2061072426);
            int idBits = dirty & 0x70;
            // The item is reloaded when id's slot reports a change (32) or rev moves. The bitwise
            // | evaluates composer.changed(rev) every time, so the rev slot is always recorded.
            boolean itemChanged = idBits == 32 | composer.changed(rev);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (itemChanged || remembered == empty) {
                remembered = null;
                try {
                    VaultSession session = vaults.session;
                    // A missing session or an exception leaves null, which is then stored and
                    // handled by the early return below.
                    remembered = session != null ? session.getItem(id) : null;
                } catch (Exception e) {}
                composer.updateRememberedValue(remembered);
            }
            Map map = (Map) remembered;
            composer.end(false);
            composer.startReplaceableGroup(-2061069697);
            // When the item cannot be read, the only work is launching ActionCoroutine with pop,
            // keyed on Unit so it launches once. The open group is closed, a restart object is
            // registered and the function returns before any layout is drawn.
            if (map == null) {
                Unit unit = Unit.INSTANCE;
                composer.startReplaceableGroup(-2061068498);
                // popChanged is set when pop's slot reports 2048, so the effect object is rebuilt
                // for a new pop; the Unit key still keeps an effect that is already running from
                // restarting.
                int popChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
                Object popSlot = composer.rememberedValue();
                if (popChanged != 0 || popSlot == empty) {
                    popSlot = new ActionCoroutine(pop, null);
                    composer.updateRememberedValue(popSlot);
                }
                kotlin.jvm.functions.Function2 popEffect = (kotlin.jvm.functions.Function2) popSlot;
                composer.end(false);
                EffectsKt.LaunchedEffect(unit, popEffect, composer);
                composer.end(false);
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ItemViewRecomposer(activity, id, state, pop, push, changed, 0));
                }
                return;
            }
            // revealed starts false and is shared with the type card built below; message starts
            // null and collects copy feedback.
            Object revealedSlot = CodecUtils.rememberKeyed(composer, false, -2061067257);
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (revealedSlot == empty) {
                revealedSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(revealedSlot);
            }
            MutableState revealed = (MutableState) revealedSlot;
            Object messageSlot = CodecUtils.rememberKeyed(composer, false, -2061065553);
            if (messageSlot == empty) {
                messageSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(messageSlot);
            }
            MutableState message = (MutableState) messageSlot;
            composer.end(false);
            // An item without a stored type is shown as a login.
            String type = SafeUtils.getString(map, "t");
            if (type == null) {
                type = "login";
            }
            // clearSeconds is read from settings on each composition and handed to the type cards
            // along with message.
            int clearSeconds = vaults.settings.clipboardClearSeconds();
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rootModifier = ScrollKt.verticalScroll(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize,
                    ScrollKt.rememberScrollState(composer));
            Arrangement top = Arrangement.Top;
            Alignment start = Alignment.Start;
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int rootHash = composer.compoundKeyHash;
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            Modifier rootNode = ComposedModifierKt.materializeModifier(composer, rootModifier);
            ComposeNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, rootPolicy, setPolicy);
            Function2 setLocals = NodeSetters.SET_LOCAL_MAP;
            Updater.set(composer, rootLocals, setLocals);
            Function2 setHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                generators.a_2.g(rootHash, composer, rootHash, setHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, rootNode, setModifier);
            FillElement fillMaxWidth = androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth;
            float small = 12;
            float medium = 16;
            Modifier barModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(fillMaxWidth, small, medium, small, 0.0F, 8);
            Alignment centerVertically = Alignment.CenterVertically;
            Arrangement rowStart = Arrangement.Start;
            MeasurePolicy barPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            int barHash = composer.compoundKeyHash;
            CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Modifier barNode = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, barPolicy, setPolicy);
            Updater.set(composer, barLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), barHash)) {
                generators.a_2.g(barHash, composer, barHash, setHash);
            }
            Updater.set(composer, barNode, setModifier);
            // The back button runs pop. dirty << 6 moves pop's slot (0x1c00) to 0x70000,
            // iconButton's sixth argument slot, so pop's changed state carries over.
            SafeUtils.iconButton(AppIcons.back, "Retour", palette.texte, 0.0F, false, pop, composer,
                    0x70000 & dirty << 6 | 0x30, 24);
            // The weighted spacer pushes the edit chip to the far end of the bar.
            Spacers.spacer(composer, Weights.weight(1.0F));
            composer.startReplaceableGroup(971720913);
            // A read-only vault hides the edit chip, so no edit action is built.
            if (!state.readOnly) {
                TextStyle body = Typography.body;
                FontWeight bold = FontWeight.Bold;
                TextStyle editStyle = TextStyleSpec.copy(body, 0L, AuthUtils.sp(14), bold, null, 0L, 0L, null,
                        null, 16777209);
                long editColor = palette.texte;
                // The chip is clipped to a rounded 12 shape, filled with segFond, then given a
                // 1-wide boutonBord border of the same shape.
                Modifier chipModifier = Borders.border(androidx.compose.foundation.BackgroundKt.background(
                        SafeUtils.clip(modifier, Shapes.rounded(small)), palette.segFond,
                        GraphicsShapes.RECTANGLE), 1, palette.boutonBord, Shapes.rounded(small));
                Role role = new Role(0);
                composer.startReplaceableGroup(971729825);
                // The edit action is rebuilt when push's slot reports 16384 (0xe000), when id
                // changed or when the derived type differs.
                boolean editChanged = (0xe000 & dirty) == 16384 | idBits == 32 | composer.changed(type);
                Object editSlot = composer.rememberedValue();
                if (editChanged || editSlot == empty) {
                    // ActionTask receives push, the item id and the type, so the editor it leads
                    // to can be opened with these values.
                    editSlot = new autofill.ActionTask(push, id, type, 6);
                    composer.updateRememberedValue(editSlot);
                }
                kotlin.jvm.functions.Function0 onEdit = (kotlin.jvm.functions.Function0) editSlot;
                composer.end(false);
                SafeUtils.text("Modifier", editStyle, editColor,
                        androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.ClickableKt.clickable$default(chipModifier, false,
                                null, role, onEdit, 3), medium, 10), 0, null, null, null, composer, 6, 240);
            }
            composer.end(false);
            // end(true) closes the top bar row.
            composer.end(true);
            float wide = 20;
            // The header row sits 20 in from each side, with 12 above it.
            Modifier headerModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, wide, small, wide, 0.0F, 8);
            MeasurePolicy headerPolicy = RowKt.rowMeasurePolicy(rowStart, centerVertically, composer, 48);
            int headerHash = composer.compoundKeyHash;
            CompositionLocalMap headerLocals = composer.getCurrentCompositionLocalMap();
            Modifier headerNode = ComposedModifierKt.materializeModifier(composer, headerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, headerPolicy, setPolicy);
            Updater.set(composer, headerLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), headerHash)) {
                generators.a_2.g(headerHash, composer, headerHash, setHash);
            }
            Updater.set(composer, headerNode, setModifier);
            String avatarName = SafeUtils.getString(map, "name");
            // The header avatar is larger than the one in list rows, 56 with a 22 text size.
            SafeUtils.InitialAvatar(avatarName == null ? "?" : avatarName, 56, medium, 22, composer, 3504, 0);
            Modifier titleModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 0.0F, 0.0F, 14);
            MeasurePolicy titlePolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int titleHash = composer.compoundKeyHash;
            CompositionLocalMap titleLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleNode = ComposedModifierKt.materializeModifier(composer, titleModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, titlePolicy, setPolicy);
            Updater.set(composer, titleLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), titleHash)) {
                generators.a_2.g(titleHash, composer, titleHash, setHash);
            }
            Updater.set(composer, titleNode, setModifier);
            String name = SafeUtils.getString(map, "name");
            SafeUtils.text(name == null ? "" : name, TextStyleSpec.copy(Typography.heading, 0L, AuthUtils.sp(24), null,
                    null, 0L, 0L, null, null, 16777213), palette.titre, null, 0, null, null, null, composer, 0, 248);
            // The folder path is cached under rev and the id slot, not under the loaded map; it is
            // read again whenever either changes.
            long folderRev = state.rev;
            composer.startReplaceableGroup(-502044655);
            boolean idChanged = idBits == 32;
            boolean folderChanged = composer.changed(folderRev) | idChanged;
            Object folderSlot = composer.rememberedValue();
            if (folderChanged || folderSlot == empty) {
                try {
                    VaultSession session = vaults.session;
                    if (session != null) {
                        // The f entry is looked up by id in the session's folders. An unknown id,
                        // a missing session or any exception gives null, and the folder part is
                        // then left out of the meta line.
                        api.Folder folder = session.getFolders().findById(SafeUtils.getString(map, "f"));
                        if (folder != null) {
                            folderSlot = folder.path;
                        } else {
                            folderSlot = null;
                        }
                    } else {
                        folderSlot = null;
                    }
                } catch (Exception e) {
                    folderSlot = null;
                }
                composer.updateRememberedValue(folderSlot);
            }
            String folderName = (String) folderSlot;
            composer.end(false);
            // Example: type card, fav TRUE and folder path Perso give "Carte · Favori · Dossier
            // Perso". A type missing from ITEM_TYPE_LABELS or a fav that is not Boolean TRUE is
            // dropped by listOfNotNull, not shown as empty.
            SafeUtils.text(CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{
                    (String) ((Map) VaultScreens.ITEM_TYPE_LABELS).get(type),
                    Intrinsics.areEqual(map.get("fav"), Boolean.TRUE) ? "Favori" : null,
                    folderName != null ? "Dossier ".concat(folderName) : null}), " \u00b7 ", "", "", -1, "...", null),
                    Typography.caption, palette.doux, null, 0, null, null, null, composer, 0, 248);
            composer.end(true);
            composer.end(true);
            new ArrayList<>();
            float section = 24;
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, section));
            // Picks the detail card by type; note and other types get an empty group and show no
            // type card.
            int hashCode = type.hashCode();
            if (hashCode != -135761730) {
                if (hashCode != 3046160) {
                    if (hashCode == 103149417 && type.equals("login")) {
                        composer.startReplaceableGroup(-1301316185);
                        SafeUtils.card(androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 2),
                                ComposableLambdaKt.rememberComposableLambda(1670167137,
                                        new LoginCardContent(map, activity, clearSeconds, palette, (androidx.compose.runtime.MutableState) revealed, (androidx.compose.runtime.MutableState) message, id),
                                        composer), composer, 54);
                        composer.end(false);
                    } else {
                        composer.startReplaceableGroup(-1683729188);
                        composer.end(false);
                    }
                } else if (type.equals("card")) {
                    composer.startReplaceableGroup(-1301285060);
                    Modifier cardModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 2);
                    // card and identity share SafeItemContent, told apart by the last argument, 0
                    // for card and 1 for identity.
                    SafeItemContent details = new SafeItemContent(map, activity, clearSeconds, palette, (androidx.compose.runtime.MutableState) revealed, (androidx.compose.runtime.MutableState) message, 0);
                    SafeUtils.card(cardModifier, ComposableLambdaKt.rememberComposableLambda(-1489126006, details, composer),
                            composer, 54);
                    composer.end(false);
                } else {
                    composer.startReplaceableGroup(-1683729188);
                    composer.end(false);
                }
            } else if (type.equals("identity")) {
                composer.startReplaceableGroup(-1301266734);
                SafeUtils.card(androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 2),
                        ComposableLambdaKt.rememberComposableLambda(-1904452823,
                                new SafeItemContent(map, activity, clearSeconds, palette, (androidx.compose.runtime.MutableState) revealed, (androidx.compose.runtime.MutableState) message, 1), composer),
                        composer, 54);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(-1683729188);
                composer.end(false);
            }
            // Collects the u string of every URI entry; entries that are not maps or have no u are
            // skipped.
            Iterable uriEntries = SafeUtils.getList(map, "uris");
            Collection uris;
            if (uriEntries != null) {
                ArrayList uriValues = new ArrayList<>();
                uris = uriValues;
                for (Object entry : uriEntries) {
                    Map uriMap = SafeUtils.asMap(entry);
                    String uri;
                    if (uriMap != null) {
                        uri = SafeUtils.getString(uriMap, "u");
                    } else {
                        uri = null;
                    }
                    if (uri != null) {
                        uriValues.add(uri);
                    }
                }
            } else {
                uris = CollectionsKt.emptyList();
            }
            composer.startReplaceableGroup(-1301235644);
            // Login items always get the URI card, even with no URIs; other types show it only
            // when at least one URI exists.
            if (!uris.isEmpty() || type.equals("login")) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, 14));
                SafeUtils.card(androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 2),
                        ComposableLambdaKt.rememberComposableLambda(1973133316, new ReportCards(palette, 1, uris), composer),
                        composer, 54);
            }
            composer.end(false);
            // Blank notes count as none, so the notes card is not drawn for whitespace-only text.
            String notes = SafeUtils.getString(map, "notes");
            if (notes == null || StringsKt.isBlank(notes)) {
                notes = null;
            }
            composer.startReplaceableGroup(-1301213548);
            if (notes != null) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, 14));
                SafeUtils.card(androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 2),
                        ComposableLambdaKt.rememberComposableLambda(-1584584762, new ReportCards(palette, 2, notes), composer),
                        composer, 54);
            }
            composer.end(false);
            // Dates use dd/MM/yyyy in the French locale. A missing m or c becomes 0, which formats
            // as the epoch date in the device time zone.
            DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.FRANCE);
            Long modified;
            Long created;
            SafeUtils.text("Modifi\u00e9 le "
                    + format.format(new Date((modified = SafeUtils.getLong(map, "m")) != null ? modified.longValue() : 0L))
                    + " \u00b7 Cr\u00e9\u00e9 le "
                    + format.format(new Date((created = SafeUtils.getLong(map, "c")) != null ? created.longValue() : 0L)),
                    Typography.caption, palette.doux,
                    androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, wide, 18, 0.0F, 0.0F, 12), 0, null, null, null,
                    composer, 3072, 240);
            // message is set by copy actions through the cards and shown in the accent color under
            // the dates; it stays until something sets it again.
            String messageText = (String) message.getValue();
            composer.startReplaceableGroup(-1301192809);
            if (messageText != null) {
                SafeUtils.text(messageText, Typography.caption, palette.accent,
                        androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, wide, 10, 0.0F, 0.0F, 12), 0, null, null, null,
                        composer, 3072, 240);
            }
            composer.end(false);
            composer.startReplaceableGroup(-1301189641);
            // The trash button appears only when the vault is writable, matching the edit chip.
            if (!state.readOnly) {
                Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, section));
                Modifier trashModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, medium, 0.0F, 2);
                VectorIcon deleteIcon = AppIcons.delete;
                composer.startReplaceableGroup(-1301184195);
                // The trash action is rebuilt when host, vaults, id or pop (2048 in 0x1c00)
                // changes.
                boolean trashChanged = composer.changedInstance(host) | composer.changedInstance(vaults) | idBits == 32
                        | (dirty & 0x1c00) == 2048;
                Object trashSlot = composer.rememberedValue();
                if (trashChanged || trashSlot == empty) {
                    // SubmitAction captures host, vaults, id and pop.
                    SubmitAction trash = new SubmitAction(host, vaults, id, pop, 2);
                    composer.updateRememberedValue(trash);
                    trashSlot = trash;
                }
                kotlin.jvm.functions.Function0 onTrash = (kotlin.jvm.functions.Function0) trashSlot;
                composer.end(false);
                SafeUtils.ActionButton("Mettre \u00e0 la corbeille", trashModifier, "danger", false, deleteIcon, onTrash,
                        composer, 438, 8);
            }
            composer.end(false);
            // The overlay follows host, the same state the trash action receives.
            AuthUtils.progressOverlay(host, composer, 8);
            Spacers.spacer(composer, androidx.compose.foundation.layout.SizeKt.height(modifier, 32));
            // end(true) closes the root scroll column.
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object for the full view uses a different last argument than the
            // early-return one above.
            scope.updateScope(new ItemViewRecomposer(activity, id, state, pop, push, changed, 1));
        }
    }

    // Copies the value and shows how long until the clipboard is cleared
    public static final void copyAndNotify(int clearSeconds, MutableState msg, MainActivity activity, String label,
            String value) {
        // Passes value, clearSeconds and true to ClipboardHelper, then sets msg. Example: label
        // "Mot de passe" with clearSeconds 30 sets "Mot de passe copié (effacé dans 30 s)."; the
        // number shown is clearSeconds as given.
        ClipboardHelper.copyToClipboard(activity, value, clearSeconds, true);
        msg.setValue(label + " copi\u00e9 (effac\u00e9 dans " + clearSeconds + " s).");
    }

    // Current TOTP code, either inline (small) or with a countdown ring
    public static final void totpCode(String itemId, boolean small, kotlin.jvm.functions.Function1 codeState, ComposerImpl composer,
            int changed, int defaults) {
        composer.startRestartGroup(1190022166);
        int dirty;
        if ((changed & 6) == 0) {
            // itemId is a String, so equals comparison decides 4 (changed) or 2 (same).
            dirty = (composer.changed(itemId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bit 2 of defaults marks small as omitted; its slot is filled and the body uses false.
        int smallDefault = defaults & 2;
        if (smallDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composer.changed(small) ? 32 : 16;
        }
        // Bit 4 of defaults marks the callback as omitted. Its slot is filled with 0x180, and the
        // placeholder argument is replaced further down by a remembered LambdaDispatcher.
        int callbackDefault = defaults & 4;
        kotlin.jvm.functions.Function1 onCode;
        if (callbackDefault != 0) {
            dirty |= 0x180;
            onCode = codeState;
        } else if ((changed & 0x180) == 0) {
            onCode = codeState;
            dirty |= composer.changedInstance(codeState) ? 256 : 128;
        } else {
            onCode = codeState;
        }
        // This is the same rule for itemId, small and codeState: 146 is 128 + 16 + 2. A defaulted
        // small or codeState fills its whole slot (0x30 or 0x180), which also passes this test.
        if ((dirty & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (smallDefault != 0) {
                small = false;
            }
            Object empty = Composer.Companion.getEmpty();
            if (callbackDefault != 0) {
                // The default callback is remembered once, so it stays the same object across
                // recompositions.
                composer.startReplaceableGroup(553212609);
                Object noopSlot = composer.rememberedValue();
                if (noopSlot == empty) {
                    noopSlot = new LambdaDispatcher(12);
                    composer.updateRememberedValue(noopSlot);
                }
                onCode = (kotlin.jvm.functions.Function1) noopSlot;
                composer.end(false);
            }
            Palette palette = Typography.currentPalette(composer);
            composer.startReplaceableGroup(553213850);
            Object clockSlot = composer.rememberedValue();
            // clockMs starts at the time of first composition. Within this function it is only
            // read; it is handed to TotpEffect together with otp.
            if (clockSlot == empty) {
                long now = System.currentTimeMillis();
                int marker = RuntimeDefaults.marker;
                clockSlot = new SnapshotMutableLongStateImpl(now);
                composer.updateRememberedValue(clockSlot);
            }
            SnapshotMutableLongStateImpl clockMs = (SnapshotMutableLongStateImpl) clockSlot;
            Object otpSlot = CodecUtils.rememberKeyed(composer, false, 553216334);
            if (otpSlot == empty) {
                // otp starts null, which suppresses all drawing until parameters are stored in it.
                otpSlot = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(otpSlot);
            }
            MutableState otp = (MutableState) otpSlot;
            composer.end(false);
            composer.startReplaceableGroup(553218792);
            // itemIdChanged is 1 only when itemId's slot is 4.
            int itemIdChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object effectSlot = composer.rememberedValue();
            // The effect object is replaced only when itemId's slot reports a change (4), and
            // composeEffect is keyed on itemId as well.
            if (itemIdChanged != 0 || effectSlot == empty) {
                effectSlot = new TotpEffect(itemId, otp, clockMs, null);
                composer.updateRememberedValue(effectSlot);
            }
            kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) effectSlot;
            composer.end(false);
            // Keyed on itemId, the effect restarts for a different item and keeps running through
            // other recompositions.
            EffectsKt.LaunchedEffect(itemId, effect, composer);
            api.OtpParams value = (api.OtpParams) otp.getValue();
            // Until otp holds parameters nothing is drawn and onCode is not called. The function
            // registers a restart object and returns; because otp was read above, a later value
            // triggers a recompose.
            if (value == null) {
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new VaultScreensRecomposer(itemId, small, onCode, changed, defaults, 0));
                }
                return;
            }
            // The code comes from the stored parameters and the clock state; reading getLongValue
            // here makes every clock update recompute the code and remaining.
            OtpCode current = AuthUtils.generateTotp(value, clockMs.getLongValue());
            String code = current.value;
            // onCode receives the raw code before spacing, on every composition that reaches this
            // line.
            onCode.invoke(code);
            // Six-character codes are split three and three for reading, so "492817" becomes "492
            // 817"; other lengths are shown unchanged.
            if (code.length() == 6) {
                String head = code.substring(0, 3);
                Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                String tail = code.substring(3);
                Intrinsics.checkNotNullExpressionValue(tail, "substring(...)");
                code = head + " " + tail;
            }
            // The small form is a single monospace line at 12 sp with no ring, as used in itemRow.
            if (small) {
                composer.startReplaceableGroup(553232432);
                SafeUtils.text(code, TextStyleSpec.copy(Typography.mono, 0L, AuthUtils.sp(12), null, null, 0L, 0L, null,
                        null, 16777213), palette.code, null, 0, null, null, null, composer, 0, 248);
                composer.end(false);
            } else {
                composer.startReplaceableGroup(553234741);
                Alignment centerVertically = Alignment.CenterVertically;
                Modifier.Companion modifier = Modifier.Companion;
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
                int rowHash = composer.compoundKeyHash;
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowNode = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeNode.COMPANION.getClass();
                NodeFactory factory = NodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
                Updater.set(composer, rowPolicy, setPolicy);
                Function2 setLocals = NodeSetters.SET_LOCAL_MAP;
                Updater.set(composer, rowLocals, setLocals);
                Function2 setHash = NodeSetters.SET_KEY_HASH;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
                    generators.a_2.g(rowHash, composer, rowHash, setHash);
                }
                Function2 setModifier = NodeSetters.SET_MODIFIER;
                Updater.set(composer, rowNode, setModifier);
                // The large code is monospace at 24 sp with 1 sp letter spacing and weight 1,
                // taking the row's width beside the ring.
                SafeUtils.text(code, TextStyleSpec.copy(Typography.mono, 0L, AuthUtils.sp(24), null, null,
                        AuthUtils.sp(1), 0L, null, null, 16777085), palette.code, Weights.weight(1.0F), 0, null,
                        null, null, composer, 0, 240);
                // The ring is a 36 circle clipped and bordered 3 wide.
                Modifier ringSize = androidx.compose.foundation.layout.SizeKt.size(modifier, 36);
                RoundedShape circle = Shapes.CIRCLE;
                Modifier clipped = SafeUtils.clip(ringSize, circle);
                float ringWidth = 3;
                int remaining = current.remaining;
                long ringColor;
                // The ring turns to the attention color when remaining is 5 or less; 6 or more
                // keeps the accent color.
                if (remaining <= 5) {
                    ringColor = palette.attention;
                } else {
                    ringColor = palette.accent;
                }
                Modifier bordered = Borders.border(clipped, ringWidth, ringColor, circle);
                composer.startReplaceableGroup(1175736663);
                // The semantics block is keyed on the OtpCode instance, so a new code rebuilds the
                // description.
                boolean codeChanged = composer.changed(current);
                Object describeSlot = composer.rememberedValue();
                if (codeChanged || describeSlot == empty) {
                    describeSlot = new ActionCallback(3, current);
                    composer.updateRememberedValue(describeSlot);
                }
                Function1 describe = (Function1) describeSlot;
                composer.end(false);
                Modifier described = SemanticsModifierKt.semantics(bordered, describe);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
                int boxHash = composer.compoundKeyHash;
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxNode = ComposedModifierKt.materializeModifier(composer, described);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(factory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, boxPolicy, setPolicy);
                Updater.set(composer, boxLocals, setLocals);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                    generators.a_2.g(boxHash, composer, boxHash, setHash);
                }
                Updater.set(composer, boxNode, setModifier);
                // The remaining count is drawn centered inside the ring.
                SafeUtils.text(String.valueOf(remaining), Typography.caption, palette.code, null, 0, null, null, null,
                        composer, 0, 248);
                // The three ends close the box, then the row, then the replaceable group for the
                // large branch.
                composer.end(true);
                composer.end(true);
                composer.end(false);
            }
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object carries onCode after the default swap, plus the original masks.
            scope.updateScope(new VaultScreensRecomposer(itemId, small, onCode, changed, defaults, 1));
        }
    }

    // Main screen: banners, the selected tab and the bottom bar
    public static final void mainTabs(MainActivity activity, VaultState vault, ActionCallback push, ComposerImpl composer,
            int changed) {
        Intrinsics.checkNotNullParameter(activity, "a");
        Intrinsics.checkNotNullParameter(vault, "st");
        Intrinsics.checkNotNullParameter(push, "push");
        composer.startRestartGroup(-1924842232);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(activity) : composer.changedInstance(activity)) ? 4 : 2)
                    | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= ((changed & 0x40) == 0 ? composer.changed(vault) : composer.changedInstance(vault)) ? 32 : 16;
        }
        // push's slot is 0x180: 256 when changedInstance reports a change, 128 when it is the
        // same.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changedInstance(push) ? 256 : 128) : dirty;
        // 0x93 keeps bit 0 and the low bit of three slots; 146 is 128 + 16 + 2, so the screen
        // skips only when activity, vault and push were all unchanged.
        if ((dirtyAll & 0x93) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(620776930);
            Object tabSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (tabSlot == empty) {
                // The tab starts at "coffre", the vault list, and is kept for this call site's
                // lifetime.
                tabSlot = SnapshotStateKt.mutableStateOf("coffre", SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(tabSlot);
            }
            MutableState tab = (MutableState) tabSlot;
            composer.end(false);
            Palette palette = Typography.currentPalette(composer);
            SafeApp app = SafeApp.instance;
            // The updater's StateFlow is collected as state, so a new release notice recomposes
            // this screen and shows the banner.
            State update = SnapshotStateKt.collectAsState(
                    (StateFlow) AppContainer.getComponent().getUpdater().state, composer);
            Arrangement top = Arrangement.Top;
            Alignment start = Alignment.Start;
            MeasurePolicy rootPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int rootHash = composer.compoundKeyHash;
            CompositionLocalMap rootLocals = composer.getCurrentCompositionLocalMap();
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            Modifier rootNode = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, rootPolicy, setPolicy);
            Function2 setLocals = NodeSetters.SET_LOCAL_MAP;
            Updater.set(composer, rootLocals, setLocals);
            Function2 setHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rootHash)) {
                generators.a_2.g(rootHash, composer, rootHash, setHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, rootNode, setModifier);
            // The weighted content box takes all height left above the bottom bar.
            Modifier contentWeight = ColumnFill.weighted();
            Alignment topStart = Alignment.TopStart;
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int contentHash = composer.compoundKeyHash;
            CompositionLocalMap contentLocals = composer.getCurrentCompositionLocalMap();
            Modifier contentNode = ComposedModifierKt.materializeModifier(composer, contentWeight);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, contentPolicy, setPolicy);
            Updater.set(composer, contentLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), contentHash)) {
                generators.a_2.g(contentHash, composer, contentHash, setHash);
            }
            Updater.set(composer, contentNode, setModifier);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int innerHash = composer.compoundKeyHash;
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerNode = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, innerPolicy, setPolicy);
            Updater.set(composer, innerLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), innerHash)) {
                generators.a_2.g(innerHash, composer, innerHash, setHash);
            }
            Updater.set(composer, innerNode, setModifier);
            composer.startReplaceableGroup(-975273952);
            // At most two device requests get a banner; any further ones in vault.requests are not
            // shown here.
            for (DeviceRequest request : (List<DeviceRequest>) CollectionsKt.take(vault.requests, 2)) {
                String label = request.label;
                // An empty label falls back to the platform, and the platform "web" is shown as
                // portail.
                if ((label.length() == 0 ? 1 : 0) != 0) {
                    label = request.platform;
                    if (label.equals("web")) {
                        label = "portail";
                    }
                }
                // The builder holds "Connexion demandée : ", the label and " ("; appendAndBuild
                // receives the origin and the closing ").". Example: label "" with platform web
                // gives "Connexion demandée : portail (" followed by the origin.
                SafeUtils.banner(CodecUtils.appendAndBuild(
                        new StringBuilder("Connexion demand\u00e9e : ").append((Object) label).append(" ("),
                        request.origin, ")."), palette.texte, null,
                        ComposableLambdaKt.rememberComposableLambda(1808472184, new AuthButtonsContent(push, 0, request), composer),
                        composer, 3072, 4);
            }
            composer.end(false);
            UpdateNotice release = ((UpdateState) update.getValue()).release;
            composer.startReplaceableGroup(-975264233);
            if (release != null) {
                String releaseNotes = release.notes;
                // Non-empty release notes are cut to 300 characters and placed on a new line after
                // the version sentence.
                String details = (releaseNotes.length() > 0 ? 1 : 0) != 0
                        ? "\n".concat(StringsKt.take(releaseNotes, 300)) : "";
                SafeUtils.banner("Keyvault " + release.version + " disponible." + details, palette.texte, null,
                        ComposableLambdaKt.rememberComposableLambda(-965723741, new AuthButtonsContent(activity, 1, update), composer),
                        composer, 3072, 4);
            }
            composer.end(false);
            composer.startReplaceableGroup(-975245814);
            // Read-only and disconnected states each add a danger banner above the tab content;
            // both can show at once.
            if (vault.readOnly) {
                SafeUtils.banner("Le serveur pr\u00e9sente un \u00e9tat incoh\u00e9rent du coffre : coffre en lecture seule.",
                        palette.danger, null, null, composer, 6, 12);
            }
            composer.end(false);
            composer.startReplaceableGroup(-975241665);
            if (vault.disconnected) {
                SafeUtils.banner("Ce t\u00e9l\u00e9phone a \u00e9t\u00e9 d\u00e9connect\u00e9 par le serveur : reconnectez-vous (R\u00e9glages \u203a Se d\u00e9connecter).",
                        palette.danger, null, null, composer, 6, 12);
            }
            composer.end(false);
            Modifier tabWeight = ColumnFill.weighted();
            MeasurePolicy tabPolicy = BoxKt.maybeCachedBoxMeasurePolicy(topStart, false);
            int tabHash = composer.compoundKeyHash;
            CompositionLocalMap tabLocals = composer.getCurrentCompositionLocalMap();
            Modifier tabNode = ComposedModifierKt.materializeModifier(composer, tabWeight);
            ComposeNode.COMPANION.getClass();
            NodeFactory tabFactory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(tabFactory);
            } else {
                composer.useNode();
            }
            Function2 tabSetPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, tabPolicy, tabSetPolicy);
            Function2 tabSetLocals = NodeSetters.SET_LOCAL_MAP;
            Updater.set(composer, tabLocals, tabSetLocals);
            Function2 tabSetHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), tabHash)) {
                generators.a_2.g(tabHash, composer, tabHash, tabSetHash);
            }
            Function2 tabSetModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, tabNode, tabSetModifier);
            // The tab string is switched by hash, each arm confirmed with equals. "codes", "gen"
            // and "coffre" have their own arms; "reg" or any other value reaches the settings
            // screen.
            String currentTab = (String) tab.getValue();
            int hashCode = currentTab.hashCode();
            tabs: {
                if (hashCode != -1355030177) {
                    if (hashCode != 102224) {
                        if (hashCode == 94834726 && currentTab.equals("codes")) {
                            composer.startReplaceableGroup(996077128);
                            // Only activity's and vault's slots are passed on; 0x48 sets the bits
                            // that make codesScreen compare both by instance.
                            codesScreen(activity, vault, composer, dirtyAll & 0xe | 0x48 | dirtyAll & 0x70);
                            composer.end(false);
                            break tabs;
                        }
                    } else if (currentTab.equals("gen")) {
                        composer.startReplaceableGroup(996078696);
                        // The generator gets only activity's slot, with bit 8 set for instance
                        // comparison.
                        GeneratorScreen.generatorScreen(activity, composer, dirtyAll & 0xe | 8);
                        composer.end(false);
                        break tabs;
                    }
                } else if (currentTab.equals("coffre")) {
                    composer.startReplaceableGroup(996075403);
                    // Shifting by 3 moves vault's slot (0x70) to 0xe and push's slot (0x380) to
                    // 0x70, the first two slots of vaultListScreen; 8 asks it to compare vault by
                    // instance.
                    int shifted = dirtyAll >> 3;
                    vaultListScreen(vault, push, composer, shifted & 0x70 | (8 | shifted & 0xe));
                    composer.end(false);
                    break tabs;
                }
                composer.startReplaceableGroup(996080241);
                // Settings gets all three slots unshifted plus the two instance-comparison bits.
                AppHelpers.settingsScreen(activity, vault, push, composer,
                        dirtyAll & 0xe | 0x48 | dirtyAll & 0x70 | dirtyAll & 0x380);
                composer.end(false);
            }
            // The three ends close the tab box, the inner column and the weighted content box, in
            // reverse order of their start.
            composer.end(true);
            composer.end(true);
            composer.end(true);
            // The bar fills the width at a height of 76 on the nav background.
            Modifier barModifier = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.height(
                    androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 76), palette.nav, GraphicsShapes.RECTANGLE);
            Alignment centerVertically = Alignment.CenterVertically;
            MeasurePolicy barPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
            int barHash = composer.compoundKeyHash;
            CompositionLocalMap barLocals = composer.getCurrentCompositionLocalMap();
            Modifier barNode = ComposedModifierKt.materializeModifier(composer, barModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(tabFactory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, barPolicy, tabSetPolicy);
            Updater.set(composer, barLocals, tabSetLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), barHash)) {
                generators.a_2.g(barHash, composer, barHash, tabSetHash);
            }
            Updater.set(composer, barNode, tabSetModifier);
            composer.startReplaceableGroup(89014717);
            // The four bar entries pair a tab key with its label and icon; the keys match the
            // switch above, with "reg" reaching settings.
            for (Triple entry : (List<Triple>) ArraysKt.asList(new Triple[]{
                    new Triple("coffre", "Coffre", AppIcons.vault), new Triple("codes", "Codes", AppIcons.codes),
                    new Triple("gen", "G\u00e9n\u00e9rateur", AppIcons.generator),
                    new Triple("reg", "R\u00e9glages", AppIcons.settings)})) {
                String key = (String) entry.getFirst();
                String label = (String) entry.getSecond();
                VectorIcon icon = (VectorIcon) entry.getThird();
                // selected reads the tab state, so a tap recomposes the bar with the new
                // highlight.
                boolean selected = Intrinsics.areEqual((String) tab.getValue(), key);
                Modifier.Companion modifier = Modifier.Companion;
                // Each entry is weighted 1 and fills the bar's height, so the four entries split
                // the width evenly.
                Modifier itemModifier = Weights.weight(1.0F).then(fillMaxSize);
                Role role = new Role(4);
                composer.startReplaceableGroup(89023910);
                boolean keyChanged = composer.changed(key);
                Object selectSlot = composer.rememberedValue();
                if (keyChanged || selectSlot == empty) {
                    // Each action is keyed on its tab key, so the four actions stay stable between
                    // recompositions.
                    selectSlot = new SetStateAction(key, (androidx.compose.runtime.MutableState) tab, 1);
                    composer.updateRememberedValue(selectSlot);
                }
                Function0 select = (Function0) selectSlot;
                composer.end(false);
                Modifier clickable = androidx.compose.foundation.ClickableKt.clickable$default(itemModifier, false, null, role, select, 3);
                Alignment centerHorizontally = Alignment.CenterHorizontally;
                MeasurePolicy itemPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Center, centerHorizontally, composer, 54);
                int itemHash = composer.compoundKeyHash;
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemNode = ComposedModifierKt.materializeModifier(composer, clickable);
                ComposeNode.COMPANION.getClass();
                NodeFactory itemFactory = NodeSetters.CONSTRUCTOR;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(itemFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, itemPolicy, NodeSetters.SET_MEASURE_POLICY);
                Updater.set(composer, itemLocals, NodeSetters.SET_LOCAL_MAP);
                Function2 itemSetHash = NodeSetters.SET_KEY_HASH;
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), itemHash)) {
                    generators.a_2.g(itemHash, composer, itemHash, itemSetHash);
                }
                Updater.set(composer, itemNode, NodeSetters.SET_MODIFIER);
                long color = palette.doux;
                // The icon uses segOn when selected; otherwise it uses doux, as the label does.
                AppIcons.icon(icon, selected ? palette.segOn : color, 22, null, null, composer, 384, 24);
                TextStyle labelStyle = TextStyleSpec.copy(Typography.caption, 0L, 0L,
                        selected ? FontWeight.Bold : FontWeight.Normal, null, 0L, 0L, null, null, 16777211);
                // A selected label switches from doux to the text color and bold weight.
                if (selected) {
                    color = palette.texte;
                }
                SafeUtils.text(label, labelStyle, color,
                        androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, 0.0F, 4, 0.0F, 0.0F, 13), 0, null, null, null,
                        composer, 3072, 240);
                composer.end(true);
            }
            // Closes the entries group, then the bar row, then the root column.
            composer.end(false);
            composer.end(true);
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the original changed value for a rerun.
            scope.updateScope(new NavigationContentWrapper(activity, vault, push, changed, 1));
        }
    }

    // Vault tab: filtered, searchable item list with an add button
    public static final void vaultListScreen(VaultState vault, ActionCallback push, ComposerImpl composer, int changed) {
        Intrinsics.checkNotNullParameter(vault, "st");
        Intrinsics.checkNotNullParameter(push, "push");
        composer.startRestartGroup(302592862);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(vault) : composer.changedInstance(vault)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // push is compared by instance; 32 means a new callback object.
            dirty |= composer.changedInstance(push) ? 32 : 16;
        }
        // 0x13 keeps bit 0 and the low bit of both slots; 18 is 16 + 2, so the list skips only
        // when vault and push were both unchanged.
        if ((dirty & 0x13) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SafeApp app = SafeApp.instance;
            VaultManager vaults = AppContainer.getComponent().getVaultManager();
            Palette palette = Typography.currentPalette(composer);
            composer.startReplaceableGroup(1715175336);
            Object querySlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            SnapshotMutationPolicy policy = SnapshotStateKt.structuralEqualityPolicy();
            if (querySlot == empty) {
                // Query, type filter, folder id and favorite flag start as "", "all", null and
                // false, and live as long as this call site.
                querySlot = SnapshotStateKt.mutableStateOf("", policy);
                composer.updateRememberedValue(querySlot);
            }
            MutableState query = (MutableState) querySlot;
            Object filterSlot = CodecUtils.rememberKeyed(composer, false, 1715176939);
            if (filterSlot == empty) {
                filterSlot = SnapshotStateKt.mutableStateOf("all", policy);
                composer.updateRememberedValue(filterSlot);
            }
            MutableState filter = (MutableState) filterSlot;
            Object folderSlot = CodecUtils.rememberKeyed(composer, false, 1715181747);
            if (folderSlot == empty) {
                folderSlot = SnapshotStateKt.mutableStateOf(null, policy);
                composer.updateRememberedValue(folderSlot);
            }
            MutableState folderId = (MutableState) folderSlot;
            Object favSlot = CodecUtils.rememberKeyed(composer, false, 1715183819);
            if (favSlot == empty) {
                favSlot = SnapshotStateKt.mutableStateOf(Boolean.FALSE, policy);
                composer.updateRememberedValue(favSlot);
            }
            MutableState fav = (MutableState) favSlot;
            composer.end(false);
            long rev = vault.rev;
            composer.startReplaceableGroup(1715185451);
            boolean revChanged = composer.changed(rev);
            Object itemsSlot = composer.rememberedValue();
            Iterable none = CollectionsKt.emptyList();
            // Items are reloaded when rev moves; a missing session or an exception gives the
            // shared empty list.
            if (revChanged || itemsSlot == empty) {
                try {
                    VaultSession session = vaults.session;
                    itemsSlot = session != null ? VaultSession.listItems(session) : none;
                } catch (Exception e) {
                    itemsSlot = none;
                }
                composer.updateRememberedValue(itemsSlot);
            }
            Iterable items = (List) itemsSlot;
            composer.end(false);
            long catalogRev = vault.rev;
            composer.startReplaceableGroup(1715189083);
            boolean catalogRevChanged = composer.changed(catalogRev);
            Object catalogSlot = composer.rememberedValue();
            // The catalog has its own rev-keyed slot; it becomes null on a missing session or an
            // exception.
            if (catalogRevChanged || catalogSlot == empty) {
                catalogSlot = null;
                try {
                    VaultSession session = vaults.session;
                    catalogSlot = session != null ? session.getFolders() : null;
                } catch (Exception e) {}
                composer.updateRememberedValue(catalogSlot);
            }
            Catalog catalog = (Catalog) catalogSlot;
            composer.end(false);
            composer.startReplaceableGroup(1715193384);
            // inFolder is rebuilt only for a new catalog instance; it receives the folderId state,
            // so a folder change needs no rebuild.
            boolean catalogChanged = composer.changedInstance(catalog);
            Object inFolderSlot = composer.rememberedValue();
            if (catalogChanged || inFolderSlot == empty) {
                inFolderSlot = new FolderAction(catalog, 2, folderId);
                composer.updateRememberedValue(inFolderSlot);
            }
            Function1 inFolder = (Function1) inFolderSlot;
            composer.end(false);
            ArrayList visible = new ArrayList<>();
            for (Object entry : items) {
                VaultEntry item = (VaultEntry) entry;
                Object selectedType = filter.getValue();
                boolean keep;
                // An item is kept when the filter is "all" or matches its t, when it is not
                // trashed and when inFolder accepts it; the query test comes only after these.
                if ((Intrinsics.areEqual((String) selectedType, "all")
                        || Intrinsics.areEqual(SafeUtils.getString(item.params, "t"), (String) filter.getValue()))
                        && !item.trashed && (Boolean) inFolder.invoke(item)) {
                    // A blank query keeps every item that passed the first three tests.
                    if (!StringsKt.isBlank((String) query.getValue())) {
                        // Search the name, the user name and every URI
                        SpreadBuilder collector = new SpreadBuilder(2);
                        String name = SafeUtils.getString(item.params, "name");
                        collector.add(name);
                        String user = SafeUtils.getString(item.params, "user");
                        collector.add(user);
                        Iterable uris = SafeUtils.getList(item.params, "uris");
                        if (uris == null) {
                            uris = none;
                        }
                        // URI entries that are not maps or lack u add a null, which the search
                        // loop skips.
                        ArrayList uriValues = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(uris, 10));
                        for (Object uri : uris) {
                            Map uriMap = SafeUtils.asMap(uri);
                            uriValues.add(uriMap != null ? SafeUtils.getString(uriMap, "u") : null);
                        }
                        collector.addSpread(uriValues.toArray(new String[0]));
                        String[] tokens = new String[collector.size()];
                        List haystack = ArraysKt.asList(collector.toArray(tokens));
                        boolean found = false;
                        // Matching ignores case and trims the query. Example: query " Mail "
                        // becomes "Mail" and matches a URI containing "mail"; the first matching
                        // token ends the loop.
                        for (Object token : haystack) {
                            if (token != null && StringsKt.contains((String) token,
                                    StringsKt.trim((String) query.getValue()).toString(), true)) {
                                found = true;
                                break;
                            }
                        }
                        keep = found;
                    } else {
                        keep = true;
                    }
                } else {
                    keep = false;
                }
                if (keep) {
                    visible.add(entry);
                }
            }
            // NameComparator(1) orders the visible items; the favorites come from this sorted
            // list, so they keep the same order.
            List sorted = CollectionsKt.sortedWith(visible, new NameComparator(1));
            ArrayList favorites = new ArrayList<>();
            Iterator iterator = sorted.iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                // Only an exact Boolean TRUE under fav counts as a favorite; the fav state from
                // above is not read in this filter and goes to ListContent.
                if (Intrinsics.areEqual(((VaultEntry) entry).params.get("fav"), Boolean.TRUE)) {
                    favorites.add(entry);
                }
            }
            FillElement fillMaxSize = androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize;
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false);
            int boxHash = composer.compoundKeyHash;
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxNode = ComposedModifierKt.materializeModifier(composer, fillMaxSize);
            ComposeNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.CONSTRUCTOR;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
            Updater.set(composer, boxPolicy, setPolicy);
            Function2 setLocals = NodeSetters.SET_LOCAL_MAP;
            Updater.set(composer, boxLocals, setLocals);
            Function2 setHash = NodeSetters.SET_KEY_HASH;
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), boxHash)) {
                generators.a_2.g(boxHash, composer, boxHash, setHash);
            }
            Function2 setModifier = NodeSetters.SET_MODIFIER;
            Updater.set(composer, boxNode, setModifier);
            androidx.compose.foundation.layout.BoxScopeInstance boxScope = androidx.compose.foundation.layout.BoxScopeInstance.INSTANCE;
            composer.startReplaceableGroup(1178872624);
            // The body is rebuilt when the palette, vault, vaults, catalog or favorites changes.
            // For vault it reuses the caller's slot: 4 means changed, and bit 8 asks
            // changedInstance.
            boolean invalid = composer.changed(palette)
                    | ((dirty & 0xe) == 4 || (dirty & 8) != 0 && composer.changedInstance(vault))
                    | composer.changedInstance(vaults) | composer.changedInstance(catalog)
                    | composer.changedInstance(favorites);
            int pushBits = dirty & 0x70;
            // push's slot value 32 or a new sorted list instance also forces a rebuild.
            boolean invalidAll = invalid | pushBits == 32 | composer.changedInstance(sorted);
            Object contentSlot = composer.rememberedValue();
            if (invalidAll || contentSlot == empty) {
                // ListContent receives the favorites, the sorted list, the palette, the catalog,
                // both vault objects, all four states and push, so its controls can write the same
                // states this filter reads.
                ListContent listContent = new ListContent(favorites, sorted, palette, catalog, vault, vaults, (androidx.compose.runtime.MutableState) query,
                        (androidx.compose.runtime.MutableState) filter, (androidx.compose.runtime.MutableState) folderId, (androidx.compose.runtime.MutableState) fav, push);
                composer.updateRememberedValue(listContent);
                contentSlot = listContent;
            }
            Function1 listBody = (Function1) contentSlot;
            composer.end(false);
            AuthUtils.lazyColumn(fillMaxSize, null, null, false, null, null, null, false, listBody, composer, 6);
            // The add button is aligned to the bottom end of the box, inset 20, 56 in size,
            // clipped to a rounded 18 shape and filled with the accent color.
            Modifier fabModifier = androidx.compose.foundation.BackgroundKt.background(SafeUtils.clip(androidx.compose.foundation.layout.SizeKt.size(
                    androidx.compose.foundation.layout.PaddingKt.padding(boxScope.align(Modifier.Companion, Alignment.BottomEnd), 20), 56), Shapes.rounded(18)),
                    palette.accent, GraphicsShapes.RECTANGLE);
            Role role = new Role(0);
            composer.startReplaceableGroup(1178976652);
            int pushChanged = pushBits == 32 ? 1 : 0;
            Object addSlot = composer.rememberedValue();
            // The add action is keyed only on push; it receives push and the filter state.
            if (pushChanged != 0 || addSlot == empty) {
                addSlot = new autofill.AuthTask(push, 6, filter);
                composer.updateRememberedValue(addSlot);
            }
            kotlin.jvm.functions.Function0 onAdd = (kotlin.jvm.functions.Function0) addSlot;
            composer.end(false);
            Modifier clickable = androidx.compose.foundation.ClickableKt.clickable$default(fabModifier, false, null, role, onAdd, 3);
            composer.startReplaceableGroup(1178979569);
            Object describeSlot = composer.rememberedValue();
            if (describeSlot == empty) {
                // The semantics block has no inputs, so it is remembered once.
                describeSlot = new LambdaDispatcher(9);
                composer.updateRememberedValue(describeSlot);
            }
            Function1 describe = (Function1) describeSlot;
            composer.end(false);
            Modifier described = SemanticsModifierKt.semantics(clickable, describe);
            MeasurePolicy fabPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Center, false);
            int fabHash = composer.compoundKeyHash;
            CompositionLocalMap fabLocals = composer.getCurrentCompositionLocalMap();
            Modifier fabNode = ComposedModifierKt.materializeModifier(composer, described);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Updater.set(composer, fabPolicy, setPolicy);
            Updater.set(composer, fabLocals, setLocals);
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), fabHash)) {
                generators.a_2.g(fabHash, composer, fabHash, setHash);
            }
            Updater.set(composer, fabNode, setModifier);
            AppIcons.icon(AppIcons.add, palette.accentTxt, 24, null, null, composer, 384, 24);
            // Closes the add button box and then the outer box.
            composer.end(true);
            composer.end(true);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart object keeps the original changed value, vault and push.
            scope.updateScope(new DispatchingComposable(changed, 4, vault, push));
        }
    }

    // Label and value with optional reveal toggle and a copy button
    public static final void copyableField(MainActivity activity, int clearSeconds, Palette palette, MutableState revealed,
            MutableState msg, String label, String value, boolean masked, boolean copyable, ComposerImpl composer,
            int changed, int defaults) {
        // This function opens a replaceable group rather than a restart group, so it has no skip
        // test and runs whenever its caller does; the caller's masks still steer the label and the
        // copy action.
        composer.startReplaceableGroup(-1546930373);
        // Bit 4 of defaults leaves masked false.
        if ((defaults & 4) != 0) {
            masked = false;
        }
        // monospace takes copyable's value unless bit 8 of defaults is set, in which case it is
        // false.
        boolean monospace = (defaults & 8) != 0 ? false : copyable;
        Modifier.Companion modifier = Modifier.Companion;
        // The row fills the width with 16 horizontal and 14 vertical padding.
        Modifier rowModifier = androidx.compose.foundation.layout.PaddingKt.padding(androidx.compose.foundation.layout.SizeKt.FillWholeMaxWidth, 16, 14);
        Alignment centerVertically = Alignment.CenterVertically;
        MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48);
        int rowHash = composer.compoundKeyHash;
        CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
        Modifier rowNode = ComposedModifierKt.materializeModifier(composer, rowModifier);
        ComposeNode.COMPANION.getClass();
        NodeFactory factory = NodeSetters.CONSTRUCTOR;
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Function2 setPolicy = NodeSetters.SET_MEASURE_POLICY;
        Updater.set(composer, rowPolicy, setPolicy);
        Function2 setLocals = NodeSetters.SET_LOCAL_MAP;
        Updater.set(composer, rowLocals, setLocals);
        Function2 setHash = NodeSetters.SET_KEY_HASH;
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowHash)) {
            generators.a_2.g(rowHash, composer, rowHash, setHash);
        }
        Function2 setModifier = NodeSetters.SET_MODIFIER;
        Updater.set(composer, rowNode, setModifier);
        Modifier textWeight = Weights.weight(1.0F);
        MeasurePolicy textPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
        int textHash = composer.compoundKeyHash;
        CompositionLocalMap textLocals = composer.getCurrentCompositionLocalMap();
        Modifier textNode = ComposedModifierKt.materializeModifier(composer, textWeight);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }
        Updater.set(composer, textPolicy, setPolicy);
        Updater.set(composer, textLocals, setLocals);
        if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), textHash)) {
            generators.a_2.g(textHash, composer, textHash, setHash);
        }
        Updater.set(composer, textNode, setModifier);
        TextStyle labelStyle = Typography.caption;
        long labelColor = palette.doux;
        int labelBits;
        // labelBits is label's slot from the caller, passed on as the text call's own changed
        // value since label is its first argument.
        int labelFlags = labelBits = changed & 0xe;
        SafeUtils.text(label, labelStyle, labelColor, null, 0, null, null, null, composer, labelBits, 248);
        String shown;
        // Masked values show bullets, the length clamped to 8 through 14. Example: 5 characters
        // show 8 bullets, 10 show 10, 20 show 14.
        if (masked && !(Boolean) revealed.getValue()) {
            int length = value.length();
            shown = StringsKt.repeat("\u2022", Math.min(14, length < 8 ? 8 : length));
        } else {
            shown = value;
        }
        // altText is used when monospace is true or a masked value is revealed; otherwise body at
        // 16 sp, which also applies to the bullets.
        TextStyle valueStyle = !monospace && (!masked || !((Boolean) revealed.getValue()).booleanValue())
                ? TextStyleSpec.copy(Typography.body, 0L, AuthUtils.sp(16), null, null, 0L, 0L, null, null, 16777213)
                : TextStyleSpec.copy(Typography.altText, 0L, AuthUtils.sp(16), null, null, 0L, 0L, null, null, 16777213);
        Modifier valueModifier = androidx.compose.foundation.layout.PaddingKt.padding$default(modifier, 0.0F, 3, 0.0F, 0.0F, 13);
        SafeUtils.text(shown, valueStyle, palette.texte, valueModifier, 0, null, null, null, composer, 3072, 240);
        composer.end(true);
        composer.startReplaceableGroup(1945061519);
        Object empty = Composer.Companion.getEmpty();
        // The reveal toggle appears only for masked fields; its icon and label follow revealed.
        if (masked) {
            VectorIcon toggleIcon = ((Boolean) revealed.getValue()).booleanValue() ? AppIcons.hide : AppIcons.show;
            String toggleLabel = ((Boolean) revealed.getValue()).booleanValue() ? "Masquer" : "Afficher";
            composer.startReplaceableGroup(1945064433);
            Object toggleSlot = composer.rememberedValue();
            if (toggleSlot == empty) {
                // The toggle action is remembered with no key, since revealed is the same state
                // object for this call site.
                toggleSlot = new ToggleStateAction((androidx.compose.runtime.MutableState) revealed, 6);
                composer.updateRememberedValue(toggleSlot);
            }
            kotlin.jvm.functions.Function0 onToggle = (kotlin.jvm.functions.Function0) toggleSlot;
            composer.end(false);
            SafeUtils.iconButton(toggleIcon, toggleLabel, 0L, 0.0F, false, onToggle, composer, 196608, 28);
        }
        composer.end(false);
        VectorIcon copyIcon = AppIcons.copy;
        // The copy button's label includes the field label, e.g. "Copier : Mot de passe".
        String copyLabel = "Copier : ".concat(label);
        composer.startReplaceableGroup(1945066771);
        // label is compared only when its slot value x from the caller gives (x ^ 6) > 4: x = 0 is
        // unknown and is checked, while x = 2, 4 or 6 is not. Failing that, the slot's low bits
        // reading 4 mark it changed.
        boolean invalid = composer.changedInstance(activity) | composer.changed(clearSeconds)
                | ((labelFlags ^ 6) > 4 && composer.changed(label) || (changed & 6) == 4) | composer.changed(value);
        Object copySlot = composer.rememberedValue();
        // The copy button is always drawn; the copyable argument only feeds monospace.
        if (invalid || copySlot == empty) {
            // The copy action is rebuilt when activity, clearSeconds, label or value changes; msg
            // is a state object and needs no key.
            CopyFieldAction copy = new CopyFieldAction(clearSeconds, (androidx.compose.runtime.MutableState) msg, activity, label, value);
            composer.updateRememberedValue(copy);
            copySlot = copy;
        }
        kotlin.jvm.functions.Function0 onCopy = (kotlin.jvm.functions.Function0) copySlot;
        composer.end(false);
        SafeUtils.iconButton(copyIcon, copyLabel, 0L, 0.0F, false, onCopy, composer, 0, 28);
        // Closes the row node and then the replaceable group opened at the start.
        composer.end(true);
        composer.end(false);
    }

    // Flattens a stored item into the editable field map
    public static final SnapshotStateMap toFieldMap(Map v) {
        // A new SnapshotStateMap lets composition observe edits; null input gives an empty map for
        // a new item.
        SnapshotStateMap fields = new SnapshotStateMap();
        if (v == null) {
            return fields;
        }
        // Top-level string fields are copied when present; keys with no string value are left out,
        // and fieldValue then reads them as "".
        for (String key : (List<String>) ArraysKt.asList(new String[]{"name", "user", "p", "notes", "totp"})) {
            String value = SafeUtils.getString(v, key);
            if (value != null) {
                fields.put(key, value);
            }
        }
        // Only the first URI's u is copied, so the form edits one address even when the item
        // stores several.
        List uris = SafeUtils.getList(v, "uris");
        if (uris != null) {
            Object first = CollectionsKt.firstOrNull(uris);
            if (first != null) {
                Map uriMap = SafeUtils.asMap(first);
                if (uriMap != null) {
                    String uri = SafeUtils.getString(uriMap, "u");
                    if (uri != null) {
                        fields.put("uri", uri);
                    }
                }
            }
        }
        // The favorite is copied as "1" only for an exact Boolean TRUE, matching the editor's
        // checkbox test.
        if (Intrinsics.areEqual(v.get("fav"), Boolean.TRUE)) {
            fields.put("fav", "1");
        }
        // Card values come from the nested card map under flat keys, so the form needs no nesting.
        Map card = SafeUtils.getMap(v, "card");
        if (card != null) {
            for (String key : (List<String>) ArraysKt.asList(new String[]{"holder", "number", "expM", "expY", "code"})) {
                String value = SafeUtils.getString(card, key);
                if (value != null) {
                    fields.put(key, value);
                }
            }
        }
        // Identity values come from the nested identity map under flat keys, in the same way as
        // the card values.
        Map identity = SafeUtils.getMap(v, "identity");
        if (identity != null) {
            for (String key : (List<String>) ArraysKt.asList(new String[]{"first", "last", "email", "phone", "company",
                    "addr1", "addr2", "zip", "city", "country"})) {
                String value = SafeUtils.getString(identity, key);
                if (value != null) {
                    fields.put(key, value);
                }
            }
        }
        return fields;
    }

    // Second line shown under an item's name in lists
    public static final String itemSummary(Map i) {
        // The type picks the summary; a null or unknown type falls through to the user and 2FA
        // line.
        String type = SafeUtils.getString(i, "t");
        String expiry = null;
        if (type != null) {
            int hashCode = type.hashCode();
            if (hashCode != -135761730) {
                if (hashCode != 3046160) {
                    // Note items always read "Note".
                    if (hashCode == 3387378 && type.equals("note")) {
                        return "Note";
                    }
                } else if (type.equals("card")) {
                    // Card summaries join cb, the last four digits after four bullets, and the
                    // expiry, dropping any piece that is absent.
                    String brand = SafeUtils.getString(i, "cb");
                    String last4 = SafeUtils.getString(i, "l4");
                    String masked = last4 != null ? "\u2022\u2022\u2022\u2022 ".concat(last4) : null;
                    String exp = SafeUtils.getString(i, "exp");
                    // The month is everything from index 5 and the year is indexes 2 and 3, so exp
                    // needs at least five characters or substring throws.
                    if (exp != null) {
                        String month = exp.substring(5);
                        Intrinsics.checkNotNullExpressionValue(month, "substring(...)");
                        String year = exp.substring(2, 4);
                        Intrinsics.checkNotNullExpressionValue(year, "substring(...)");
                        expiry = month + "/" + year;
                    }
                    return CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{brand, masked, expiry}),
                            " \u00b7 ", "", "", -1, "...", null);
                }
            } else if (type.equals("identity")) {
                // Identity items show a fixed text and not their stored values.
                return "Adresse, t\u00e9l\u00e9phone";
            }
        }
        // Other types join the user, when not empty, with "code 2FA" for an exact Boolean TRUE
        // totp; expiry is still null here, so without 2FA that piece is dropped.
        String user = SafeUtils.getString(i, "user");
        String summary = CollectionsKt.joinToString(CollectionsKt.listOfNotNull(new String[]{
                user == null || user.length() == 0 ? null : user,
                Intrinsics.areEqual(i.get("totp"), Boolean.TRUE) ? "code 2FA" : expiry}), " \u00b7 ", "", "", -1, "...", null);
        if (summary.length() == 0) {
            List uris = SafeUtils.getList(i, "uris");
            if (uris != null) {
                Object first = CollectionsKt.firstOrNull(uris);
                if (first != null) {
                    Map uriMap = SafeUtils.asMap(first);
                    if (uriMap != null) {
                        String uri = SafeUtils.getString(uriMap, "u");
                        if (uri != null) {
                            return StringsKt.removePrefix(uri, "https://");
                        }
                    }
                }
            }
            summary = "";
        }
        return summary;
    }
}
