package autofill;

import B.a0_2;

import androidx.compose.runtime.State;
import P.U_2;
import P.k0_2;

import app.auth.AuthUtils;
import app.auth2.VaultPhase;
import app.auth2.VaultState;
import app.auth3.AppThemeKt;
import app.auth3.Typography;

import com.valdalia.safe.autofill.AutofillAuthActivity;

import canvas.H_2;

import x0.F_2;

/**
 * Variant 1 wraps variant 0 in the themed content. Variant 0 picks the screen from the vault phase
 * and the action string.
 */
public final class AuthScreenContent implements kotlin.jvm.functions.Function2 {
    public final String $action;
    public final AutofillAuthActivity $activity;
    public final ParsedFillRequest $scope;
    public final int variant;

    public AuthScreenContent(AutofillAuthActivity autofillAuthActivity, String str, ParsedFillRequest fillRequest2, int i) {
        this.variant = i;
        this.$activity = autofillAuthActivity;
        this.$action = str;
        this.$scope = fillRequest2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        AutofillAuthActivity autofillAuthActivity = this.$activity;
        String str = this.$action;
        ParsedFillRequest fillRequest2 = this.$scope;
        switch (this.variant) {
            case 0: {
                androidx.compose.runtime.ComposerImpl composer2 = (androidx.compose.runtime.ComposerImpl) obj;
                // The body is skipped only when the low two flag bits equal 2 and B holds. For
                // example, flags 6 gives 6 & 3 = 2.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    // The vault state is collected from the session flow, so a phase change
                    // recomposes this content and can switch the branch.
                    State vaultState = P.d_2.u(AutofillAuthActivity.vault().stateFlowAlias, composer2);
                    long background = Typography.currentPalette(composer2).fond;
                    A1.p_2 rectangle = H_2.a;
                    androidx.compose.ui.Modifier navigationBarsPadding = b0.a_2.b(b0.a_2.b(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.b_2.b,
                            background, rectangle), new a0_2(3, 1)), new a0_2(3, 0));
                    F_2 boxPolicy = B.n_2.e(b0.b_2.J, false);
                    int keyHash = composer2.compoundKeyHash;
                    k0_2 locals = composer2.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier materialized = b0.a_2.d(composer2, navigationBarsPadding);
                    kotlin.jvm.functions.Function0 nodeFactory = z0.i_2.b;
                    composer2.startReusableNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    androidx.compose.runtime.Updater.set(composer2, boxPolicy, z0.i_2.e);
                    androidx.compose.runtime.Updater.set(composer2, locals, z0.i_2.d);
                    kotlin.jvm.functions.Function2 setKey = z0.i_2.f;
                    if (composer2.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        generators.a_2.g(keyHash, composer2, keyHash, setKey);
                    }
                    androidx.compose.runtime.Updater.set(composer2, materialized, z0.i_2.c);
                    U_2 emptySlot = P.l_2.a;
                    // Locked is checked first. A locked vault always shows the lock screen,
                    // whatever the action.
                    if (((VaultState) vaultState.getValue()).phase == VaultPhase.Locked) {
                        composer2.startReplaceGroup(-1488097664);
                        AuthUtils.showLockedScreen(autofillAuthActivity, (VaultState) vaultState.getValue(), composer2, 0);
                        composer2.end(false);
                    } else if (((VaultState) vaultState.getValue()).phase == VaultPhase.NoAccount) {
                        composer2.startReplaceGroup(1113725731);
                        composer2.startReplaceGroup(-1488093306);
                        boolean h = composer2.changedInstance(autofillAuthActivity);
                        Object v = composer2.rememberedValue();
                        if (h || v == emptySlot) {
                            v = new CancelAndFinishCoroutine(autofillAuthActivity, null);
                            composer2.updateRememberedValue(v);
                        }
                        kotlin.jvm.functions.Function2 effect = (kotlin.jvm.functions.Function2) v;
                        composer2.end(false);
                        P.d_2.e(composer2, unit, effect);
                        composer2.end(false);
                    } else {
                        composer2.startReplaceGroup(1113833487);
                        // The action is matched exactly. Any value other than "unlock" or "search"
                        // falls through to the save screen, and a null action throws here.
                        if (str.equals("unlock")) {
                            composer2.startReplaceGroup(-1488089165);
                            composer2.startReplaceGroup(-1488088514);
                            // The unlock coroutine is keyed on both the activity and the request,
                            // so a new request creates a new one.
                            boolean h2 = composer2.changedInstance(autofillAuthActivity) | composer2.changedInstance(fillRequest2);
                            Object v2 = composer2.rememberedValue();
                            if (h2 || v2 == emptySlot) {
                                v2 = new kotlin.jvm.functions.Function2() {
                                    @Override
                                    public Object invoke(Object scope, Object continuation) {
                                        return ReadParcelableSuspendKt.readParcelableSuspend(autofillAuthActivity, fillRequest2, (kotlin.coroutines.Continuation) continuation);
                                    }
                                };
                                composer2.updateRememberedValue(v2);
                            }
                            kotlin.jvm.functions.Function2 effect2 = (kotlin.jvm.functions.Function2) v2;
                            composer2.end(false);
                            P.d_2.e(composer2, unit, effect2);
                            composer2.end(false);
                        } else if (str.equals("search")) {
                            composer2.startReplaceGroup(-1488082143);
                            autofillAuthActivity.AutofillSheet(fillRequest2);
                            composer2.end(false);
                        } else {
                            composer2.startReplaceGroup(-1488080705);
                            autofillAuthActivity.AutofillSaveSheet(fillRequest2);
                            composer2.end(false);
                        }
                        composer2.end(false);
                    }
                    composer2.end(true);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    // A fresh variant 0 is built with the same activity, action and request, so
                    // the theme covers every branch it chooses.
                    AppThemeKt.ThemedContent(X.f_2.b(1222817983, new AuthScreenContent(autofillAuthActivity, str, fillRequest2, 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
