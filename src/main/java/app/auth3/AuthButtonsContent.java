package app.auth3;

import com.valdalia.safe.MainActivity;
import app.auth2.MainActivityAction;
import autofill.AuthTask;
import api.DeviceRequest;
import androidx.compose.runtime.ComposerImpl;
import P.EmptySlot;
import P.ComposerEmpty;
import P.ComposerNode;
import P.ComposerUtils;
import androidx.compose.runtime.MutableState;
import B.Arrangement;
import B.ColumnLayout;
import B.MeasurePolicy;
import B.RowLayout;
import B.Spacing;
import B.ButtonScope;
import app.model.ModifierCompanion;
import app.model.ModifierFactory;
import app.model.Alignment;
import androidx.compose.ui.Modifier;
import o0.ButtonStyle;
import generators.Updater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import z0.ComposeNodes;
import z0.NodeFunctions;
import kotlin.Unit;
import app.safe.support2.SafeUtils;
import app.update.UpdateState;
import kotlin.jvm.internal.Intrinsics;

/**
 * classId 0 draws the "review request" button. Any other value draws the update row with "Install"
 * and "Later".
 */
public final class AuthButtonsContent implements Function2 {
    public final int classId;
    public final Object arg1;
    public final Object arg2;

    public AuthButtonsContent(Object obj, int i, Object obj2) {
        this.classId = i;
        this.arg1 = obj;
        this.arg2 = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        EmptySlot emptySlot = ComposerEmpty.INSTANCE;
        Object obj4 = this.arg1;
        Object obj3 = this.arg2;
        switch (this.classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                // Draws unless the change bits equal 2 and the composer allows skipping. Otherwise
                // the group is skipped.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ButtonStyle buttonStyle = ButtonStyles.reviewButton;
                    composer.startReplaceableGroup(996042006);
                    Function1 authExtra = (Function1) obj4;
                    // The click task is rebuilt only when authExtra or the request changes.
                    // Otherwise the remembered instance is reused.
                    boolean changed = composer.changed(authExtra);
                    DeviceRequest approvalRequest = (DeviceRequest) obj3;
                    boolean anyChanged = changed | composer.changed(approvalRequest);
                    Object rememberedValue = composer.rememberedValue();
                    if (anyChanged || rememberedValue == emptySlot) {
                        rememberedValue = new AuthTask(authExtra, 7, approvalRequest);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    composer.end(false);
                    SafeUtils.ActionButton("Examiner la demande", null, null, false, buttonStyle, clickAction, composer, 6, 14);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                ComposerImpl composer2 = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    ColumnLayout columnLayout = Arrangement.INSTANCE;
                    Spacing spacing = new Spacing(10);
                    ModifierCompanion modifierCompanion = ModifierCompanion.INSTANCE;
                    // The row lays out its children from the start with a spacing of 10.
                    MeasurePolicy measurePolicy = RowLayout.measurePolicy(spacing, Alignment.Start, composer2, 6);
                    int joinSegments = composer2.compoundKeyHash;
                    ComposerNode rList = composer2.getCurrentCompositionLocalMap();
                    Modifier connectionId = ModifierFactory.materialize(composer2, modifierCompanion);
                    ComposeNodes.INSTANCE.getClass();
                    Function0 nodeConstructor = NodeFunctions.constructor;
                    // The row node is created on first insertion and reused on later passes.
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeConstructor);
                    } else {
                        composer2.useNode();
                    }
                    ComposerUtils.set(composer2, measurePolicy, NodeFunctions.setMeasurePolicy);
                    ComposerUtils.set(composer2, rList, NodeFunctions.setLocalMap);
                    Function2 blockSetter = NodeFunctions.setCompositeKeyHash;
                    // The compound key hash is written only on insertion, or when it differs from
                    // the remembered value.
                    if (composer2.inserting || !Intrinsics.areEqual(composer2.rememberedValue(), joinSegments)) {
                        Updater.update(joinSegments, composer2, joinSegments, blockSetter);
                    }
                    ComposerUtils.set(composer2, connectionId, NodeFunctions.setModifier);
                    MutableState updateState = (MutableState) obj3;
                    // The label and the fourth button argument both follow the downloading flag,
                    // so both flip together.
                    String str = ((UpdateState) updateState.getValue()).busy ? "Téléchargement…" : "Installer";
                    Modifier installModifier = ButtonScope.weight(1.0f);
                    boolean z = !((UpdateState) updateState.getValue()).busy;
                    composer2.startReplaceableGroup(-748593607);
                    MainActivity mainActivity = (MainActivity) obj4;
                    boolean changedInstance = composer2.changedInstance(mainActivity);
                    Object rememberedValue2 = composer2.rememberedValue();
                    // The install action is rebuilt only when the activity instance changes.
                    if (changedInstance || rememberedValue2 == emptySlot) {
                        rememberedValue2 = new MainActivityAction(mainActivity, 8);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 clickAction2 = (Function0) rememberedValue2;
                    composer2.end(false);
                    SafeUtils.ActionButton(str, installModifier, null, z, null, clickAction2, composer2, 0, 20);
                    Modifier laterModifier = ButtonScope.weight(1.0f);
                    composer2.startReplaceableGroup(-748589834);
                    Object rememberedValue3 = composer2.rememberedValue();
                    // The "Later" action takes no inputs, so it is created once and never rebuilt.
                    if (rememberedValue3 == emptySlot) {
                        rememberedValue3 = new UpdateActions(2);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    Function0 clickAction3 = (Function0) rememberedValue3;
                    composer2.end(false);
                    SafeUtils.ActionButton("Plus tard", laterModifier, "second", false, null, clickAction3, composer2, 196998, 24);
                    // Closes the row node started above. It must pair with startReusableNode.
                    composer2.end(true);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
