/*
 * Supplies two composable bodies behind one Function2, chosen by classId: 0 draws a single review
 * button for a device request, and any other value lays out a row holding an install button and a
 * later button for an update. Each body casts the first and second fields to the types it expects,
 * so a mismatched pair fails with a ClassCastException on first composition. Click callbacks are
 * kept in the composer's remembered slots and rebuilt only when their inputs change, so
 * recomposition reuses the same lambda instances.
 */
package app.auth3;

import com.valdalia.safe.MainActivity;
import app.auth2.MainActivityAction;
import autofill.AuthTask;
import api.DeviceRequest;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import o0.ButtonStyle;
import generators.Updater;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import app.safe.support2.SafeUtils;
import app.update.UpdateState;
import kotlin.jvm.internal.Intrinsics;

public final class AuthButtonsContent implements Function2 {
    /**
     * Selects the body in invoke: 0 for the review button, every other value for the update row.
     */
    public final int classId;
    public final Object first;
    public final Object second;

    public AuthButtonsContent(Object first, int classId, Object second) {
        this.classId = classId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object emptySlot = Composer.Companion.getEmpty();
        Object first = this.first;
        Object second = this.second;
        switch (this.classId) {
            case 0:
                ComposerImpl composer = (ComposerImpl) obj;
                // The low two bits of the changed mask equal 2 when the caller reports no change;
                // only then, and only while the composer may skip, is the body skipped and its
                // group jumped over.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    ButtonStyle buttonStyle = ButtonStyles.reviewButton;
                    composer.startReplaceableGroup(996042006);
                    Function1 authExtra = (Function1) first;
                    boolean changed = composer.changed(authExtra);
                    DeviceRequest approvalRequest = (DeviceRequest) second;
                    // The click action depends on both the callback and the request, so a change
                    // in either, or an empty slot on first composition, builds a new AuthTask.
                    boolean anyChanged = changed | composer.changed(approvalRequest);
                    Object rememberedValue = composer.rememberedValue();
                    if (anyChanged || rememberedValue == emptySlot) {
                        rememberedValue = new AuthTask(authExtra, 7, approvalRequest);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    // Closes the replaceable group opened for the remembered action before the
                    // button is emitted.
                    composer.end(false);
                    SafeUtils.ActionButton("Examiner la demande", null, null, false, buttonStyle, clickAction, composer, 6, 14);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                ComposerImpl rowComposer = (ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !rowComposer.getSkipping()) {
                    Arrangement columnLayout = Arrangement.INSTANCE;
                    Arrangement spacing = Arrangement.spacedBy(10);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // Buttons are placed start-aligned with 10 dp between them.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(spacing, Alignment.Start, rowComposer, 6);
                    int keyHash = rowComposer.compoundKeyHash;
                    CompositionLocalMap localMap = rowComposer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(rowComposer, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeConstructor = ComposeUiNode.Companion.constructor;
                    // Emits the row's layout node by hand: a new node is created while inserting,
                    // otherwise the existing one is reused. The setters below then apply the
                    // measure policy, composition locals, key hash and modifier to it.
                    rowComposer.startReusableNode();
                    if (rowComposer.inserting) {
                        rowComposer.createNode(nodeConstructor);
                    } else {
                        rowComposer.useNode();
                    }
                    androidx.compose.runtime.Updater.set(rowComposer, measurePolicy, ComposeUiNode.Companion.setMeasurePolicy);
                    androidx.compose.runtime.Updater.set(rowComposer, localMap, ComposeUiNode.Companion.setCompositionLocalMap);
                    Function2 blockSetter = ComposeUiNode.Companion.setCompositeKeyHash;
                    // The composite key hash is written only for a new node or when it differs
                    // from the remembered value, which avoids a redundant update on each
                    // recomposition.
                    if (rowComposer.inserting || !Intrinsics.areEqual(rowComposer.rememberedValue(), keyHash)) {
                        Updater.update(keyHash, rowComposer, keyHash, blockSetter);
                    }
                    androidx.compose.runtime.Updater.set(rowComposer, rowModifier, ComposeUiNode.Companion.setModifier);
                    MutableState updateState = (MutableState) second;
                    // Label and enabled argument both follow the busy flag of the current
                    // UpdateState: while busy the label is "Téléchargement…" and enabled is false,
                    // otherwise "Installer" and true.
                    String installLabel = ((UpdateState) updateState.getValue()).busy ? "Téléchargement…" : "Installer";
                    // Weight 1 with fill on both buttons makes them share the row width equally.
                    Modifier installModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    boolean installEnabled = !((UpdateState) updateState.getValue()).busy;
                    rowComposer.startReplaceableGroup(-748593607);
                    MainActivity mainActivity = (MainActivity) first;
                    // The install action is rebuilt only when the activity instance changes.
                    boolean changedInstance = rowComposer.changedInstance(mainActivity);
                    Object installSlot = rowComposer.rememberedValue();
                    if (changedInstance || installSlot == emptySlot) {
                        installSlot = new MainActivityAction(mainActivity, 8);
                        rowComposer.updateRememberedValue(installSlot);
                    }
                    Function0 installAction = (Function0) installSlot;
                    rowComposer.end(false);
                    SafeUtils.ActionButton(installLabel, installModifier, null, installEnabled, null, installAction, rowComposer, 0, 20);
                    Modifier laterModifier = RowScopeInstance.INSTANCE.weight(Modifier.Companion, 1.0f, true);
                    rowComposer.startReplaceableGroup(-748589834);
                    Object laterSlot = rowComposer.rememberedValue();
                    // The later action has no inputs, so it is created once on first composition
                    // and reused afterwards.
                    if (laterSlot == emptySlot) {
                        laterSlot = new UpdateActions(2);
                        rowComposer.updateRememberedValue(laterSlot);
                    }
                    Function0 laterAction = (Function0) laterSlot;
                    rowComposer.end(false);
                    SafeUtils.ActionButton("Plus tard", laterModifier, "second", false, null, laterAction, rowComposer, 196998, 24);
                    // Ends the node started by startReusableNode; it must come after the last
                    // child so both buttons become children of the row.
                    rowComposer.end(true);
                    break;
                } else {
                    rowComposer.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
