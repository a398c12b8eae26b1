/*
 * Hosts the vault's Compose screen. renderContent collects the vault state flow and keeps a
 * remembered navigation back stack of Action destinations. It shows the quick-unlock and battery
 * dialogs while their snapshot flags are on, and picks a top-level screen by vault phase. Once the
 * phase is neither NoAccount nor Locked, routeScreen picks the screen from the top of that stack.
 * The phase and the devicesOpen flag, set from an "open"="devices" intent extra, together key a
 * launched effect that works on the stack. Lifecycle callbacks apply the screen-capture flag, run
 * the auto-lock check on resume and report each user interaction to the vault.
 */
package com.valdalia.safe;

import A1.l_2;

import androidx.compose.foundation.layout.BoxKt;

import androidx.compose.material3.AndroidAlertDialog_androidKt;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotMutableState;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.ComposerImpl;

import core.AppContainer;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.compose.foundation.layout.SizeKt;

import app.auth2.ActionCallback;
import app.auth2.ApproveAction;
import app.auth2.CloseAction;
import app.auth2.Action;
import app.auth2.ComposableLambdas;
import app.auth2.EditAction;
import app.auth2.ItemAction;
import app.auth2.ListTrimmer;
import app.auth2.MainActivityAction;
import app.auth2.ContentRecomposer;
import app.auth2.ScreenLambda;
import app.auth2.UnlockStateCollector;
import app.auth2.VaultManager;
import app.auth2.VaultPhase;
import app.auth2.VaultState;

import api.SecondFactorChallenge;

import app.auth3.NavigationContentWrapper;
import app.auth3.VaultScreens;
import app.auth3.Typography;

import app.safe.support2.SafeUtils;

import security.AppHelpers;


import app.auth.AuthUtils;

import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.Composer;

public final class MainActivity extends l_2 {
    public static int initialFlag;
    public static int flags;
    public boolean quickUnlockAnswered;
    /**
     * Each sheet flag is snapshot state read inside renderContent, so setting it from a setter or
     * from an intent makes the screen recompose.
     */
    public final SnapshotMutableState batterySheetOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final SnapshotMutableState devicesOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    public final SnapshotMutableState quickUnlockSheetOpen = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Asks at most once. Below API 33 there is no runtime permission, and a granted permission
     * needs nothing. The "notifAsked" setting is written before the request, so a later call after
     * a denial does not prompt again. The request code is 1.
     */
    public static final void requestNotificationPermission(MainActivity mainActivity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        if (mainActivity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) return;
        if (!Intrinsics.areEqual(getVault().settings.getAll().get("notifAsked"), Boolean.TRUE)) {
            getVault().settings.put(Boolean.TRUE, "notifAsked");
            mainActivity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    /**
     * Resolves through the app container on every call. SafeApp.getVault throws if the vault field
     * has not yet been assigned in onCreate.
     */
    public static VaultManager getVault() {
        return AppContainer.app().getVault();
    }

    /**
     * Restartable composable for the whole screen. Its only tracked input is the activity itself,
     * whose change state sits in bits 1-2 of changed: 4 means changed, 2 means unchanged.
     */
    public final void renderContent(int changed, ComposerImpl composer) {
        int dirty;
        composer.startRestartGroup(1889460995);
        if ((changed & 6) == 0) {
            // If the caller left those bits unset, they are filled in here. For example, with
            // changed=0 and the same instance as before, dirty becomes 2.
            dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Skips only when the activity is unchanged and bit 0 is clear. For example, dirty=2 gives
        // 2&3=2 and skips, while dirty=4 gives 4&3=0 and recomposes.
        if ((dirty & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Reading state.getValue below subscribes this scope, so each new VaultState emitted
            // by stateFlow recomposes the screen.
            MutableState state = SnapshotStateKt.collectAsState(getVault().stateFlow, composer);
            composer.startReplaceGroup(847648691);
            Object rememberedStack = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            // The Empty sentinel marks a slot with nothing remembered yet. The back stack has no
            // key, so a single list survives every recomposition of this composition.
            if (rememberedStack == emptySlot) {
                rememberedStack = new SnapshotStateList();
                composer.updateRememberedValue(rememberedStack);
            }
            SnapshotStateList navBackStack = (SnapshotStateList) rememberedStack;
            composer.end(false);

            final VaultPhase vaultPhase = ((VaultState) state.getValue()).phase;
            final Boolean devicesRequested = (Boolean) devicesOpen.getValue();
            composer.startReplaceGroup(847652214);
            // The collector is rebuilt when the collected state object or the activity instance
            // changes, so it never keeps an older reference.
            final boolean stateChanged = composer.changed(state) | composer.changedInstance(this);
            Object rememberedCollector = composer.rememberedValue();
            if (stateChanged || rememberedCollector == emptySlot) {
                rememberedCollector = new UnlockStateCollector(navBackStack, this, state, null);
                composer.updateRememberedValue(rememberedCollector);
            }
            Function2 effect = (Function2) rememberedCollector;
            composer.end(false);
            // LaunchedEffect cancels and relaunches the collector coroutine whenever either key
            // changes, for example when the phase moves from Locked to another phase or when
            // devicesOpen turns true after an intent.
            EffectsKt.LaunchedEffect(vaultPhase, devicesRequested, effect, composer);

            // The surrounding replace group is opened even when the flag is false, so the slot
            // positions of the groups that follow stay the same.
            composer.startReplaceGroup(847677543);
            if ((Boolean) quickUnlockSheetOpen.getValue()) {
                composer.startReplaceGroup(847679412);
                final boolean changedInstance = composer.changedInstance(this);
                Object rememberedQuickUnlockAction = composer.rememberedValue();
                if (changedInstance || rememberedQuickUnlockAction == emptySlot) {
                    rememberedQuickUnlockAction = new MainActivityAction(this, 0);
                    composer.updateRememberedValue(rememberedQuickUnlockAction);
                }
                Function0 quickUnlockAction = (Function0) rememberedQuickUnlockAction;
                composer.end(false);
                // Material3 AlertDialog arguments in order: the dismiss callback (action 0), the
                // confirm and dismiss buttons (ScreenLambda 0 and 1), then the FAST_UNLOCK_TEXT
                // title and KEYSTORE_RESET_TEXT body.
                AndroidAlertDialog_androidKt.AlertDialog(quickUnlockAction, ComposableLambdaKt.rememberComposableLambda(92825046, new ScreenLambda(0, this), composer), null, ComposableLambdaKt.rememberComposableLambda(1482119060, new ScreenLambda(1, this), composer), null, ComposableLambdas.FAST_UNLOCK_TEXT, ComposableLambdas.KEYSTORE_RESET_TEXT, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0);
            }
            composer.end(false);

            composer.startReplaceGroup(847709949);
            // batterySheetOpen is set through setBatterySheetOpen and shows the alerts and background dialog,
            // with action 1.
            if ((Boolean) batterySheetOpen.getValue()) {
                composer.startReplaceGroup(847711621);
                final boolean changedInstance = composer.changedInstance(this);
                Object rememberedBatteryAction = composer.rememberedValue();
                if (changedInstance || rememberedBatteryAction == emptySlot) {
                    rememberedBatteryAction = new MainActivityAction(this, 1);
                    composer.updateRememberedValue(rememberedBatteryAction);
                }
                Function0 batteryAction = (Function0) rememberedBatteryAction;
                composer.end(false);
                AndroidAlertDialog_androidKt.AlertDialog(batteryAction, ComposableLambdaKt.rememberComposableLambda(-838268403, new ScreenLambda(2, this), composer), null, ComposableLambdaKt.rememberComposableLambda(-1461550005, new ScreenLambda(3, this), composer), null, ComposableLambdas.ALERTS_TEXT, ComposableLambdas.BACKGROUND_TEXT, null, 0L, 0L, 0L, 0L, 0.0F, null, composer, 1772592, 0);
            }
            composer.end(false);

            // The trimmer is remembered without a key because navBackStack is itself remembered
            // once and never replaced.
            final boolean canGoBack = !navBackStack.isEmpty();
            composer.startReplaceGroup(847747886);
            Object rememberedTrimmer = composer.rememberedValue();
            if (rememberedTrimmer == emptySlot) {
                rememberedTrimmer = new ListTrimmer(navBackStack, 0);
                composer.updateRememberedValue(rememberedTrimmer);
            }
            Function0 backAction = (Function0) rememberedTrimmer;
            composer.end(false);
            // The back handler receives whether the stack holds at least one destination, together
            // with the trimmer over that stack.
            SafeUtils.BackHandler(canGoBack, backAction, composer, 48);

            long background = Typography.currentPalette(composer).fond;
            A1.p_2 shape = canvas.H_2.a;
            // Root Box modifier: full size, palette background with shape, then two B.a0_2
            // modifiers in that order.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.BackgroundKt.background(SizeKt.FillWholeMaxSize, background, shape).then(new B.a0_2(3, 1))
                    .then(new B.a0_2(3, 0));
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false);
            final int compositeKey = composer.compoundKeyHash;
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            kotlin.jvm.functions.Function0 nodeFactory = ComposeUiNode.Companion.constructor;
            composer.startReusableNode();
            // On first composition the layout node is created. Afterwards the existing node is
            // reused and only the setters below update it.
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            androidx.compose.runtime.Updater.set(composer, policy, ComposeUiNode.Companion.setMeasurePolicy);
            androidx.compose.runtime.Updater.set(composer, currentCompositionLocalMap, ComposeUiNode.Companion.setCompositionLocalMap);
            final kotlin.jvm.functions.Function2 setCompositeKey = ComposeUiNode.Companion.setCompositeKeyHash;

            // The composite key hash is written only on insert or when it differs from the
            // remembered value, which avoids a redundant node update on each pass.
            if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), compositeKey)) {
                generators.a_2.g(compositeKey, composer, compositeKey, setCompositeKey);
            }
            androidx.compose.runtime.Updater.set(composer, materialized, ComposeUiNode.Companion.setModifier);

            // Branch order matters: Locked with a relogin challenge is tested before plain Locked.
            // Otherwise a pending challenge would fall into the ordinary locked screen.
            SecondFactorChallenge folder = ((VaultState) state.getValue()).relogin;
            if (((VaultState) state.getValue()).phase == VaultPhase.NoAccount) {
                composer.startReplaceGroup(-785423638);
                // dirty & 14 forwards the activity's change bits as the callee's first-parameter
                // bits.
                AuthUtils.showMainScreen(this, (VaultState) state.getValue(), null, composer, dirty & 14, 4);
                composer.end(false);
            } else if (((VaultState) state.getValue()).phase == VaultPhase.Locked && folder != null) {
                composer.startReplaceGroup(-785420205);
                AuthUtils.showMainScreen(this, (VaultState) state.getValue(), folder, composer, dirty & 14, 0);
                composer.end(false);
            } else if (((VaultState) state.getValue()).phase == VaultPhase.Locked) {
                composer.startReplaceGroup(-785417107);
                AuthUtils.showLockedScreen(this, (VaultState) state.getValue(), composer, dirty & 14);
                composer.end(false);
            } else {
                composer.startReplaceGroup(-785415203);
                // Shifting dirty by 6 moves the activity's bits 1-3 into bits 7-9, routeScreen's
                // third parameter slot. For example, dirty=2 gives 48|128=176. The 48 presets
                // navBackStack's slot so routeScreen does not compare it again.
                routeScreen((VaultState) state.getValue(), navBackStack, composer, 48 | ((dirty << 6) & 896));
                composer.end(false);
            }

            // end(true) closes the Box node opened by startReusableNode, after its content group.
            composer.end(true);
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers a restart lambda, so Compose can re-run just this function with the
            // original changed value.
            endRestartGroup.updateScope(new ContentRecomposer(this, changed, 0));
        }
    }

    /**
     * Three tracked parameters, each with its own change bits: vaultState in bits 1-2 (4/2),
     * navBackStack in bits 4-5 (32/16) and the activity in bits 7-8 (256/128).
     */
    public final void routeScreen(final VaultState vaultState, final SnapshotStateList navBackStack, ComposerImpl composer, final int changed) {
        int dirty;
        composer.startRestartGroup(-831773744);
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(vaultState) ? 4 : 2) | changed;
        } else { dirty = changed; }
        if ((changed & 48) == 0) {dirty |= composer.changedInstance(navBackStack) ? 32 : 16;}
        if ((changed & 384) == 0) {dirty |= composer.changedInstance(this) ? 256 : 128;}

        // 147 masks bit 0 and the low "unchanged" bit of each slot. It equals 146 only when all
        // three report unchanged and the force bit is clear, for example dirty=2+16+128.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(928594342);
            // onOpen and onBack are rebuilt only when a different list instance arrives, so child
            // screens get stable callbacks across recompositions.
            boolean openChanged = composer.changedInstance(navBackStack);
            Object rememberedOpen = composer.rememberedValue();
            Object emptySlot = Composer.Companion.getEmpty();
            if (openChanged || rememberedOpen == emptySlot) {
                rememberedOpen = new ActionCallback(0, navBackStack);
                composer.updateRememberedValue(rememberedOpen);
            }
            ActionCallback onOpen = (ActionCallback) rememberedOpen;
            composer.end(false);

            composer.startReplaceGroup(928595920);
            boolean backChanged = composer.changedInstance(navBackStack);
            Object rememberedBack = composer.rememberedValue();
            if (backChanged || rememberedBack == emptySlot) {
                rememberedBack = new ListTrimmer(navBackStack, 1);
                composer.updateRememberedValue(rememberedBack);
            }
            kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) rememberedBack;
            composer.end(false);

            // The last entry is the current destination. An empty stack yields null and shows the
            // main tabs.
            Action destination = (Action) kotlin.collections.CollectionsKt.lastOrNull(navBackStack);
            if (destination == null) {
                composer.startReplaceGroup(928599853);
                // The shifts remap slots to the callee's order: vaultState's bits 1-3 move to bits
                // 4-6, and the activity's bits 7-9 move to bits 1-3.
                VaultScreens.mainTabs(this, vaultState, onOpen, composer, ((dirty << 3) & 112) | ((dirty >> 6) & 14));
                composer.end(false);
            } else if (destination instanceof ItemAction) {
                composer.startReplaceGroup(928601594);
                VaultScreens.itemView(this, ((ItemAction) destination).id, vaultState, onBack, onOpen, composer, ((dirty >> 6) & 14) | ((dirty << 6) & 896));
                composer.end(false);
            } else if (destination instanceof EditAction) {
                composer.startReplaceGroup(928603736);
                EditAction editAction = (EditAction) destination;
                VaultScreens.itemEditor(this, editAction.id, editAction.type, onBack, composer, (dirty >> 6) & 14);
                composer.end(false);
            } else if (destination instanceof ApproveAction) {
                composer.startReplaceGroup(928605911);
                AppHelpers.approveScreen(this, ((ApproveAction) destination).id, vaultState, onBack, composer, ((dirty >> 6) & 14) | ((dirty << 6) & 896));
                composer.end(false);
            } else if (destination.equals(CloseAction.INSTANCE)) {
                composer.startReplaceGroup(928607943);
                AppHelpers.DeviceListScreen(onBack, composer, 0);
                composer.end(false);
            } else {
                // An empty group is opened and closed before throwing, so the composer's group
                // structure stays balanced for any destination type not handled above.
                composer.startReplaceGroup(928598374);
                composer.end(false);
                throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new NavigationContentWrapper(this, vaultState, navBackStack, changed, 2));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The window flag is applied before the intent is read and the content is built.
        applySecureFlag();
        Intent intent = getIntent();
        // The null-intent guard avoids a crash. Setting devicesOpen changes the LaunchedEffect key
        // in renderContent.
        if (Intrinsics.areEqual(intent != null ? intent.getStringExtra("open") : null, "devices")) {
            devicesOpen.setValue(Boolean.TRUE);
        }
        ScreenLambda content = new ScreenLambda(5, this);
        d.c_2.a(this, new androidx.compose.runtime.internal.ComposableLambdaImpl(1821568040, content, true));
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For an activity that is already running, only the flag is set. The running composition
        // reacts through the same effect key.
        if (Intrinsics.areEqual(intent.getStringExtra("open"), "devices")) {
            devicesOpen.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // An auto-lock failure is stored as a crash report instead of aborting onResume.
            getVault().checkAutoLock();
        } catch (Exception e) {
            AuthUtils.saveCrashReport(this, "verrou", e);
        }
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        // The framework calls this for every touch, key or trackball event, and the vault is told
        // about each one.
        getVault().touch();
    }

    public final void applySecureFlag() {
        boolean prevent;
        try {
            // If the setting cannot be read, prevent stays true and the flag is added. A false
            // setting clears the flag, so calling this again reflects a changed setting.
            prevent = getVault().settings.isSecureFlag();
        } catch (Exception unused) {
            prevent = true;
        }
        // FLAG_SECURE : bloque captures d'écran et aperçus
        if (prevent) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * Toggles batterySheetOpen, not devicesOpen.
     */
    public final void setBatterySheetOpen(boolean open) {
        batterySheetOpen.setValue(open);
    }

    /**
     * The counterpart of setBatterySheetOpen, for the quick-unlock dialog's flag.
     */
    public final void setQuickUnlockSheetOpen(boolean open) {
        quickUnlockSheetOpen.setValue(open);
    }
}
