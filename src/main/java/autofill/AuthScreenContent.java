/*
 * Draws the autofill authentication screen, with the branch chosen by variant. Any non-zero
 * variant wraps a variant-0 instance in ThemedContent. Variant 0 draws a full-size Box whose
 * content follows the VaultState collected from AutofillAuthActivity.vault().stateFlow. A Locked
 * vault shows the locked screen. A NoAccount vault cancels and finishes the activity through
 * CancelAndFinishCoroutine. Any other phase lets $action choose between an unlock effect running
 * respondWithSearchSuspend, the AutofillSheet, or the AutofillSaveSheet. The activity, action and
 * request are fixed at construction and passed unchanged to the inner instance.
 */
package autofill;

import B.a0_2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import app.auth.AuthUtils;
import app.auth2.VaultPhase;
import app.auth2.VaultState;
import app.auth3.AppThemeKt;
import app.auth3.Typography;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import canvas.H_2;

import androidx.compose.ui.layout.MeasurePolicy;

public final class AuthScreenContent implements kotlin.jvm.functions.Function2 {
    public final String $action;
    public final AutofillAuthActivity $activity;
    public final ParsedFillRequest $request;
    /**
     * Picks the branch in invoke: 0 is the screen body, and every other value is the themed
     * wrapper that builds a 0 instance.
     */
    public final int variant;

    public AuthScreenContent(AutofillAuthActivity autofillAuthActivity, String action, ParsedFillRequest request, int variant) {
        this.variant = variant;
        this.$activity = autofillAuthActivity;
        this.$action = action;
        this.$request = request;
    }

    @Override
    public final Object invoke(Object composerArgument, Object flagsArgument) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AutofillAuthActivity autofillAuthActivity = this.$activity;
        String action = this.$action;
        ParsedFillRequest request = this.$request;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerArgument;
                // Redraws unless the low two flag bits equal 2 and the composer may skip. For
                // example, flags 2 while skipping jumps to the group end, while flags 0 or 3
                // always redraw.
                if ((((Number) flagsArgument).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // collectAsState subscribes to the state flow, so each new VaultState
                    // schedules a recomposition and the phase checks below read the latest value.
                    State vaultState = androidx.compose.runtime.SnapshotStateKt.collectAsState(AutofillAuthActivity.vault().stateFlow, composer);
                    long background = Typography.currentPalette(composer).fond;
                    A1.p_2 rectangle = H_2.a;
                    // The box fills the whole screen in the palette's fond colour, followed by two
                    // more modifiers built from a0_2.
                    androidx.compose.ui.Modifier navigationBarsPadding = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize,
                            background, rectangle).then(new a0_2(3, 1)).then(new a0_2(3, 0));
                    MeasurePolicy boxPolicy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false);
                    int keyHash = composer.compoundKeyHash;
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, navigationBarsPadding);
                    kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
                    // A fresh node is created only while inserting; otherwise the existing one is
                    // reused. Measure policy, locals and modifier then go through Updater.set, and
                    // the key hash is written only on insertion or when the remembered hash
                    // differs.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.Updater.set(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy);
                    androidx.compose.runtime.Updater.set(composer, locals, androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap);
                    kotlin.jvm.functions.Function2 setKey = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
                    if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                        generators.a_2.g(keyHash, composer, keyHash, setKey);
                    }
                    androidx.compose.runtime.Updater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.setModifier);
                    Object emptySlot = Composer.Companion.getEmpty();
                    if (((VaultState) vaultState.getValue()).phase == VaultPhase.Locked) {
                        // Each branch opens a replace group with its own key, so a phase change
                        // discards the previous branch's slots instead of reusing them. Every
                        // start is paired with an end(false) in the same order.
                        composer.startReplaceGroup(-1488097664);
                        AuthUtils.showLockedScreen(autofillAuthActivity, (VaultState) vaultState.getValue(), composer, 0);
                        composer.end(false);
                    } else if (((VaultState) vaultState.getValue()).phase == VaultPhase.NoAccount) {
                        composer.startReplaceGroup(1113725731);
                        composer.startReplaceGroup(-1488093306);
                        boolean changed = composer.changedInstance(autofillAuthActivity);
                        Object remembered = composer.rememberedValue();
                        // The effect is rebuilt on first composition, when the slot is empty, or
                        // when the activity instance changes; otherwise the remembered coroutine
                        // is reused.
                        if (changed || remembered == emptySlot) {
                            remembered = new CancelAndFinishCoroutine(autofillAuthActivity, null);
                            composer.updateRememberedValue(remembered);
                        }
                        kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) remembered;
                        composer.end(false);
                        // Keyed on Unit, the effect starts once when this branch enters the
                        // composition and is not restarted by later recompositions, so
                        // cancel-and-finish runs a single time.
                        androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, effect, composer);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(1113833487);
                        // action must be non-null because equals is called on it. Any value other
                        // than unlock or search falls through to the save sheet.
                        if (action.equals("unlock")) {
                            composer.startReplaceGroup(-1488089165);
                            composer.startReplaceGroup(-1488088514);
                            // Both activity and request are in the remember key because the effect
                            // captures both.
                            boolean changed = composer.changedInstance(autofillAuthActivity) | composer.changedInstance(request);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == emptySlot) {
                                remembered = new kotlin.jvm.functions.Function2() {
                                    @Override
                                    public Object invoke(Object scope, Object continuation) {
                                        return RespondWithSearchSuspendKt.respondWithSearchSuspend(autofillAuthActivity, request, (kotlin.coroutines.Continuation) continuation);
                                    }
                                };
                                composer.updateRememberedValue(remembered);
                            }
                            kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) remembered;
                            composer.end(false);
                            androidx.compose.runtime.EffectsKt.LaunchedEffect(unit, effect, composer);
                            composer.end(false);
                        } else if (action.equals("search")) {
                            composer.startReplaceGroup(-1488082143);
                            autofillAuthActivity.AutofillSheet(request);
                            composer.end(false);
                        } else {
                            composer.startReplaceGroup(-1488080705);
                            autofillAuthActivity.AutofillSaveSheet(request);
                            composer.end(false);
                        }
                        composer.end(false);
                    }
                    // Closes the Box node opened by startReusableNode, after whichever branch ran.
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerArgument;
                if ((((Number) flagsArgument).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // Runs variant 0 inside ThemedContent as a remembered composable lambda with a
                    // fixed key. The flags are 6, and 6 & 3 is 2, so the inner body may skip when
                    // the composer allows it.
                    AppThemeKt.ThemedContent(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(1222817983, new AuthScreenContent(autofillAuthActivity, action, request, 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
