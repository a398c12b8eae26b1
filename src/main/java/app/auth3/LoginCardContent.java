/*
 * Draws the body of a login card: up to three rows for the username, the password and a one-time
 * code, read from a field map. A row appears only when its value is present, and a divider is
 * drawn before a row only if an earlier row was shown. The user and password rows go through
 * VaultScreens.copyableField with the shared palette, reveal and message states. The code row
 * keeps its own remembered code state, which VaultScreens.totpCode fills through a StateSetter and
 * the copy button reads through CopyCodeAction. Each optional part sits in its own replace group,
 * so the composer's slot layout stays stable between recompositions.
 */
package app.auth3;

import A0.CodecUtils;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import app.safe.support2.SafeUtils;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import com.valdalia.safe.MainActivity;
import autofill.StateSetter;
import java.util.Map;
import kotlin.Unit;
import o0.ImageVector;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Captured arguments used by every row; invoke is called with the card's ColumnScope, the composer
 * and the changed flags.
 */
public final class LoginCardContent implements kotlin.jvm.functions.Function3 {
    public final Map $fields;
    public final MainActivity $activity;
    public final Palette $palette;
    public final String $itemId;
    public final int $clearSeconds;
    public final MutableState $message;
    public final MutableState $revealed;

    public LoginCardContent(Map fields, MainActivity mainActivity, int clearSeconds, Palette palette, MutableState revealed, MutableState message, String itemId) {
        this.$fields = fields;
        this.$activity = mainActivity;
        this.$clearSeconds = clearSeconds;
        this.$palette = palette;
        this.$revealed = revealed;
        this.$message = message;
        this.$itemId = itemId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        ColumnScope cardScope = (ColumnScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int changed = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // The body is skipped when the changed flags, masked by 17, equal 16 and the composer
        // allows skipping; otherwise every row is recomposed.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Map map = this.$fields;
            String user = SafeUtils.stringValue(map, "user");
            // An empty username is treated like a missing one, so "" gives no row and no divider
            // after it.
            if (user == null || user.length() <= 0) {
                user = null;
            }
            composer.startReplaceGroup(971790299);
            // noRowAbove stays true until a row is shown. It decides whether the next row needs a divider
            // above it.
            boolean noRowAbove = true;
            if (user != null) {
                MainActivity mainActivity = this.$activity;
                VaultScreens.copyableField(mainActivity, this.$clearSeconds, this.$palette, this.$revealed, this.$message, "Nom d’utilisateur", user, false, false, composer, 6, 12);
                noRowAbove = false;
            }
            composer.end(false);
            String password = SafeUtils.stringValue(map, "p");
            if (password == null || password.length() <= 0) {
                password = null;
            }
            // The password group is opened even when no password is shown, so the group structure
            // is the same in both cases.
            composer.startReplaceGroup(971794104);
            if (password != null) {
                composer.startReplaceGroup(971794388);
                if (!noRowAbove) {
                    SafeUtils.Divider(0, composer);
                }
                // str holds the empty string later used as the code state's initial value; both
                // branches set it.
                str = "";
                composer.end(false);
                VaultScreens.copyableField(this.$activity, this.$clearSeconds, this.$palette, this.$revealed, this.$message, "Mot de passe", password, true, false, composer, 390, 8);
                noRowAbove = false;
            } else {
                str = "";
            }
            composer.end(false);
            // The code row depends only on the totp entry being non-null, not on it being a
            // non-empty string. Example: user "", password "pw" and a totp entry give no user row,
            // no divider before the password, then a divider before the code row, since noRowAbove
            // is false by then.
            if (map.get("totp") != null) {
                composer.startReplaceGroup(971798772);
                if (!noRowAbove) {
                    SafeUtils.Divider(0, composer);
                }
                // The code state is remembered in this group, so it survives recomposition; it is
                // created only when the slot is empty.
                Object codeSlot = CodecUtils.endGroupAndRemember(composer, false, 971800354);
                if (codeSlot == Composer.Companion.getEmpty()) {
                    // It starts as the empty string in str, so the copy button copies "" until the
                    // setter writes a code.
                    codeSlot = SnapshotStateKt.mutableStateOf(str, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(codeSlot);
                }
                MutableState codeState = (MutableState) codeSlot;
                composer.end(false);
                // Row holding the code column and the copy button
                Modifier paddedModifier = androidx.compose.foundation.layout.PaddingKt.padding(Modifier.Companion, 16, 14);
                Alignment verticalAlignment = Alignment.CenterVertically;
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48);
                // The row node is emitted by hand: create or reuse the node, then set its measure
                // policy, composition locals, key hash and modifier.
                int rowKeyHash = composer.compoundKeyHash;
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = ComposeUiNode.Companion.constructor;
                // A new node is created only while inserting; on recomposition the existing node
                // is reused.
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = ComposeUiNode.Companion.setMeasurePolicy;
                Updater.set(composer, rowPolicy, setMeasurePolicy);
                Function2 setCompositionLocalMap = ComposeUiNode.Companion.setCompositionLocalMap;
                Updater.set(composer, localMap, setCompositionLocalMap);
                Function2 setCompositeKeyHash = ComposeUiNode.Companion.setCompositeKeyHash;
                // The key hash is written only when the node is new or the remembered hash no
                // longer matches.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(rowKeyHash))) {
                    generators.a_2.g(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash);
                }
                Function2 setModifier = ComposeUiNode.Companion.setModifier;
                Updater.set(composer, rowModifier, setModifier);
                // Column with the label and the code, taking the remaining width
                Modifier weightedModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                // The column repeats the same node steps as the row, reusing the row's node
                // factory and setters.
                MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                int columnKeyHash = composer.compoundKeyHash;
                CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weightedModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.set(composer, columnPolicy, setMeasurePolicy);
                Updater.set(composer, columnLocalMap, setCompositionLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(columnKeyHash))) {
                    generators.a_2.g(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash);
                }
                Updater.set(composer, columnModifier, setModifier);
                // Caption label above the code, in the palette's doux color.
                SafeUtils.text("Code à usage unique", Typography.caption, this.$palette.doux, null, 0, null, null, null, composer, 6, 248);
                composer.startReplaceGroup(-1363350351);
                // The setter is remembered without keys; codeState is itself remembered, so the
                // setter keeps writing into the same state.
                Object onCode = composer.rememberedValue();
                if (onCode == Composer.Companion.getEmpty()) {
                    onCode = new StateSetter((androidx.compose.runtime.MutableState) codeState, 10);
                    composer.updateRememberedValue(onCode);
                }
                composer.end(false);
                // totpCode receives the item id and the setter that writes into codeState.
                VaultScreens.totpCode(this.$itemId, false, (kotlin.jvm.functions.Function1) onCode, composer, 384, 2);
                // Closes the column node; the copy button that follows is laid out as its sibling
                // in the row.
                composer.end(true);
                ImageVector copyIcon = AppIcons.contentCopy;
                composer.startReplaceGroup(-501974409);
                // The copy action is rebuilt only when the activity or clearSeconds changes. It reads the
                // code state at click time, so it always copies the latest code.
                boolean copyChanged = composer.changedInstance(this.$activity) | composer.changed(this.$clearSeconds);
                Object copyAction = composer.rememberedValue();
                if (copyChanged || copyAction == Composer.Companion.getEmpty()) {
                    // The message state is captured but is not a key, so a new message state alone
                    // does not rebuild the action.
                    copyAction = new CopyCodeAction(codeState, this.$activity, this.$clearSeconds, this.$message);
                    composer.updateRememberedValue(copyAction);
                }
                composer.end(false);
                SafeUtils.iconButton(copyIcon, "Copier le code", 0L, 0.0f, false, (kotlin.jvm.functions.Function0) copyAction, composer, 48, 28);
                // Closes the row node started before the code column.
                composer.end(true);
            }
        }
        return Unit.INSTANCE;
    }
}
