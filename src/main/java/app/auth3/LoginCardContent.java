package app.auth3;

import A0.CodecUtils;
import B.Arrangement;
import B.CardScope;
import B.ColumnLayout;
import B.ColumnMeasurePolicy;
import B.RowLayout;
import B.RowMeasurePolicy;
import B.RowScopeWeights;
import androidx.compose.runtime.ComposerImpl;
import P.ComposerEmpty;
import P.ComposerUtils;
import P.CompositionLocalMap;
import P.EmptySlot;
import androidx.compose.runtime.MutableState;
import app.safe.support2.SafeUtils;
import app.model.Alignment;
import app.model.ComposedModifier;
import androidx.compose.ui.Modifier;
import app.model.ModifierCompanion;
import app.model.VerticalAlignment;
import com.valdalia.safe.MainActivity;
import autofill.StateSetter;
import java.util.Map;
import kotlin.Unit;
import o0.ImageVector;
import z0.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import z0.NodeSetters;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Card body for one login. It shows username, password and TOTP rows from the map, each only when
 * present, with dividers only between shown rows.
 */
public final class LoginCardContent implements kotlin.jvm.functions.Function3 {
    public final Map $a;
    public final MainActivity $activity;
    public final Palette $c;
    public final String $lastUsedToken;
    public final int $mode;
    public final MutableState $phrase;
    public final MutableState $session;

    public LoginCardContent(Map map, MainActivity mainActivity, int i, Palette palette, MutableState menuState, MutableState menuState2, String str) {
        this.$a = map;
        this.$activity = mainActivity;
        this.$mode = i;
        this.$c = palette;
        this.$session = menuState;
        this.$phrase = menuState2;
        this.$lastUsedToken = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String str;
        CardScope cardScope = (CardScope) obj;
        ComposerImpl composer = (ComposerImpl) obj2;
        int iIntValue = ((Number) obj3).intValue();
        Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
        // When the flags masked with 17 equal 16 and the composer is skipping, the whole body is
        // skipped.
        if ((iIntValue & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Map map = this.$a;
            String stringValue = SafeUtils.stringValue(map, "user");
            // Empty strings count as absent, so no row is shown for "".
            if (stringValue == null || stringValue.length() <= 0) {
                stringValue = null;
            }
            composer.startReplaceGroup(971790299);
            // z stays true until a row is shown. It decides whether the next row needs a divider
            // above it.
            boolean z = true;
            if (stringValue != null) {
                MainActivity mainActivity = this.$activity;
                VaultScreens.copyableField(mainActivity, this.$mode, this.$c, this.$session, this.$phrase, "Nom d’utilisateur", stringValue, false, false, composer, 6, 12);
                z = false;
            }
            composer.end(false);
            String stringValue2 = SafeUtils.stringValue(map, "p");
            if (stringValue2 == null || stringValue2.length() <= 0) {
                stringValue2 = null;
            }
            composer.startReplaceGroup(971794104);
            if (stringValue2 != null) {
                composer.startReplaceGroup(971794388);
                // Divider only when a row already sits above.
                if (!z) {
                    SafeUtils.Divider(0, composer);
                }
                str = "";
                composer.end(false);
                VaultScreens.copyableField(this.$activity, this.$mode, this.$c, this.$session, this.$phrase, "Mot de passe", stringValue2, true, false, composer, 390, 8);
                z = false;
            } else {
                str = "";
            }
            composer.end(false);
            // The TOTP row appears for any non-null "totp" entry, unlike the other rows, which
            // need a non-empty string.
            if (map.get("totp") != null) {
                composer.startReplaceGroup(971798772);
                if (!z) {
                    SafeUtils.Divider(0, composer);
                }
                // The remembered state starts as "" and survives recomposition. The code view's
                // callback writes to it, and the copy button reads it.
                Object objC = CodecUtils.endGroupAndRemember(composer, false, 971800354);
                if (objC == ComposerEmpty.INSTANCE) {
                    objC = ComposerUtils.mutableStateOf(str, EmptySlot.STRUCTURAL_POLICY);
                    composer.updateRememberedValue(objC);
                }
                MutableState menuState = (MutableState) objC;
                composer.end(false);
                // Row holding the code column and the copy button
                Modifier paddedModifier = androidx.compose.foundation.layout.b_2.h(ModifierCompanion.INSTANCE, 16, 14);
                VerticalAlignment verticalAlignment = Alignment.CenterVertically;
                RowMeasurePolicy rowPolicy = RowLayout.measurePolicy(Arrangement.Start, verticalAlignment, composer, 48);
                // Node setup order: measure policy, composition locals, key hash when inserting or
                // changed, then modifier.
                int i = composer.compoundKeyHash;
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier rowModifier = ComposedModifier.materialize(composer, paddedModifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = NodeSetters.constructor;
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Function2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
                ComposerUtils.set(composer, rowPolicy, setMeasurePolicy);
                Function2 setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
                ComposerUtils.set(composer, localMap, setCompositionLocalMap);
                Function2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
                // The key hash is written only on insert or when it differs from the remembered
                // one.
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i))) {
                    generators.a_2.g(i, composer, i, setCompositeKeyHash);
                }
                Function2 setModifier = NodeSetters.setModifier;
                ComposerUtils.set(composer, rowModifier, setModifier);
                // Column with the label and the code, taking the remaining width
                Modifier weightedModifier = RowScopeWeights.weight(1.0f);
                ColumnMeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangement.Top, Alignment.Start, composer, 0);
                int i2 = composer.compoundKeyHash;
                CompositionLocalMap localMap2 = composer.getCurrentCompositionLocalMap();
                Modifier columnModifier = ComposedModifier.materialize(composer, weightedModifier);
                composer.startReusableNode();
                if (composer.inserting) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposerUtils.set(composer, columnPolicy, setMeasurePolicy);
                ComposerUtils.set(composer, localMap2, setCompositionLocalMap);
                if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(i2))) {
                    generators.a_2.g(i2, composer, i2, setCompositeKeyHash);
                }
                ComposerUtils.set(composer, columnModifier, setModifier);
                SafeUtils.text("Code à usage unique", Typography.caption, this.$c.doux, null, 0, null, null, null, composer, 6, 248);
                composer.startReplaceGroup(-1363350351);
                // The update callback is created once and remembered, so the code view keeps
                // getting the same instance.
                Object objK = composer.rememberedValue();
                if (objK == ComposerEmpty.INSTANCE) {
                    objK = new StateSetter((androidx.compose.runtime.MutableState) menuState, 10);
                    composer.updateRememberedValue(objK);
                }
                composer.end(false);
                VaultScreens.totpCode(this.$lastUsedToken, false, (kotlin.jvm.functions.Function1) objK, composer, 384, 2);
                // Closes the column node; the icon button follows inside the row.
                composer.end(true);
                ImageVector copyIcon = AppIcons.contentCopy;
                composer.startReplaceGroup(-501974409);
                // The copy action is rebuilt only when the activity or mode changes. It reads the
                // code state at click time, so it always copies the latest code.
                boolean zH = composer.changedInstance(this.$activity) | composer.changed(this.$mode);
                Object objK2 = composer.rememberedValue();
                if (zH || objK2 == ComposerEmpty.INSTANCE) {
                    objK2 = new CopyCodeAction(menuState, this.$activity, this.$mode, this.$phrase);
                    composer.updateRememberedValue(objK2);
                }
                composer.end(false);
                SafeUtils.iconButton(copyIcon, "Copier le code", 0L, 0.0f, false, (kotlin.jvm.functions.Function0) objK2, composer, 48, 28);
                // Closes the row node opened above.
                composer.end(true);
            }
        }
        return Unit.INSTANCE;
    }
}
