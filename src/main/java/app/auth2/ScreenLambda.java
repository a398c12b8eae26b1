/*
 * Draws parts of MainActivity's Compose interface as a Function2 that takes the composer and a
 * Number of change flags, with kind fixing which part. Kinds 0 to 3 each draw one text button
 * whose click action is a MainActivityAction remembered per host. Kind 4 shows either an error
 * screen or the regular content, following the vault's error flow. Kind 5 wraps a fresh kind-4
 * ScreenLambda in AppThemeKt.ThemedContent, and any other kind draws the password-generation icon
 * button.
 */
package app.auth2;

import B.a0_2;

import androidx.compose.material3.ButtonKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;

import com.valdalia.safe.MainActivity;

import app.auth3.Typography;

import app.auth3.AppThemeKt;

import app.safe.support2.SafeUtils;

// Lambdas composables de MainActivity, choisies selon kind.

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {

    /**
     * kind picks the branch in i. Values 0 to 5 need content to be a MainActivity, and any other
     * value needs a androidx.compose.runtime.snapshots.SnapshotStateMap, or the cast throws.
     */
    public final int kind;
    public final Object content;

    /**
     * Nothing is checked here, so a mismatched kind and content pair fails only later, when invoke
     * casts content.
     */
    public ScreenLambda(int kind, Object content) {
        this.kind = kind;
        this.content = content;
    }

    /**
     * p1 must be an androidx.compose.runtime.ComposerImpl and p2 a Number, or the casts below
     * throw ClassCastException.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // Compose's marker for a slot where nothing is remembered yet; each branch compares
        // rememberedValue against it by identity to decide when to build its action.
        Object empty = Composer.Companion.getEmpty();
        androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) p1;
        switch (kind) {
        // Kinds 0 to 3 share one shape and differ only in group key, in the code given to
        // MainActivityAction (2, 3, 4 and 5) and in the button label.
        case 0: {
            // The body is skipped when the low two bits of p2 equal 2 and composer.B() is true.
            // Every branch returns kotlin.Unit.INSTANCE either way.
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // The replace group brackets only the remember step and is closed by end(false)
                // before TextButton is called, so any step added here must keep start and end
                // balanced.
                composer.startReplaceGroup(-785485435);
                MainActivity main = (MainActivity) content;
                boolean changed = composer.changedInstance(main);
                Object next = composer.rememberedValue();
                // The action is rebuilt only when the host instance changed or the slot is still
                // empty; otherwise the stored object is reused, so TextButton gets the same
                // callback on each recomposition with the same host.
                if (changed || next == empty) {
                    next = new MainActivityAction(main, 2);
                    composer.updateRememberedValue(next);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                composer.end(false);
                ButtonKt.TextButton(action, null, false, null, null, null, null, null, ComposableLambdas.REACTIVATE_BUTTON, composer, 805306368);
            }
            return kotlin.Unit.INSTANCE;
        }
        case 1: {
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceGroup(-785479273);
                MainActivity main = (MainActivity) content;
                boolean changed = composer.changedInstance(main);
                Object next = composer.rememberedValue();
                if (changed || next == empty) {
                    // Only this code and the NO_BUTTON label set kind 1 apart from kind 0.
                    next = new MainActivityAction(main, 3);
                    composer.updateRememberedValue(next);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                composer.end(false);
                ButtonKt.TextButton(action, null, false, null, null, null, null, null, ComposableLambdas.NO_BUTTON, composer, 805306368);
            }
            return kotlin.Unit.INSTANCE;
        }
        case 2: {
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceGroup(-785443932);
                MainActivity main = (MainActivity) content;
                boolean changed = composer.changedInstance(main);
                Object next = composer.rememberedValue();
                if (changed || next == empty) {
                    next = new MainActivityAction(main, 4);
                    composer.updateRememberedValue(next);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                composer.end(false);
                ButtonKt.TextButton(action, null, false, null, null, null, null, null, ComposableLambdas.ALLOW_BUTTON, composer, 805306368);
            }
            return kotlin.Unit.INSTANCE;
        }
        case 3: {
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                composer.startReplaceGroup(-785436860);
                MainActivity main = (MainActivity) content;
                boolean changed = composer.changedInstance(main);
                Object next = composer.rememberedValue();
                if (changed || next == empty) {
                    next = new MainActivityAction(main, 5);
                    composer.updateRememberedValue(next);
                }
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                composer.end(false);
                ButtonKt.TextButton(action, null, false, null, null, null, null, null, ComposableLambdas.LATER_BUTTON, composer, 805306368);
            }
            return kotlin.Unit.INSTANCE;
        }
        case 4: {
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // getClass throws NullPointerException here when content is null, before anything
                // is drawn.
                MainActivity main = (MainActivity) content;
                main.getClass();
                // collectAsState ties this composition to errorFlow, so each new value recomposes
                // this lambda and may switch between the two branches below.
                String error = (String) androidx.compose.runtime.SnapshotStateKt.collectAsState(MainActivity.getVault().errorFlow, composer).getValue();
                // Each branch opens a replace group with its own key, so switching from error to
                // content discards the other branch's slots instead of reusing them.
                if (error != null) {
                    composer.startReplaceGroup(1300124127);
                    long bg = Typography.currentPalette(composer).fond;
                    A1.p_2 shape = canvas.H_2.a;
                    // The background fills all available size in the palette's fond colour, drawn
                    // in shape, before a0_2(3, 1) is chained on.
                    androidx.compose.ui.Modifier mod = androidx.compose.foundation.BackgroundKt.background(androidx.compose.foundation.layout.SizeKt.FillWholeMaxSize, bg, shape).then(new a0_2(3, 1));
                    androidx.compose.ui.layout.MeasurePolicy policy = androidx.compose.foundation.layout.BoxKt.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.TopStart, false);
                    int hash = composer.compoundKeyHash;
                    CompositionLocalMap node = composer.getCurrentCompositionLocalMap();
                    androidx.compose.ui.Modifier full = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, mod);
                    androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.constructor;
                    // These steps lay out a Box by hand: they open a reusable node, create it
                    // while inserting or reuse the existing one otherwise, then set its measure
                    // policy, composition locals, key hash and modifier.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    androidx.compose.runtime.Updater.set(composer, policy, androidx.compose.ui.node.ComposeUiNode.Companion.setMeasurePolicy);
                    androidx.compose.runtime.Updater.set(composer, node, androidx.compose.ui.node.ComposeUiNode.Companion.setCompositionLocalMap);
                    kotlin.jvm.functions.Function2 setHash = androidx.compose.ui.node.ComposeUiNode.Companion.setCompositeKeyHash;
                    if (composer.inserting || !kotlin.jvm.internal.Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                        generators.a_2.g(hash, composer, hash, setHash);
                    }
                    androidx.compose.runtime.Updater.set(composer, full, androidx.compose.ui.node.ComposeUiNode.Companion.setModifier);
                    // Two keyed groups each remember one action, with codes 6 and 7, and both are
                    // rebuilt only when host changes; they become ErrorScreen's two callbacks in
                    // that order.
                    composer.startReplaceGroup(729594922);
                    // host is the same content object as main, cast again.
                    MainActivity host = (MainActivity) content;
                    boolean changed = composer.changedInstance(host);
                    Object next = composer.rememberedValue();
                    if (changed || next == empty) {
                        next = new MainActivityAction(host, 6);
                        composer.updateRememberedValue(next);
                    }
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) next;
                    composer.end(false);
                    composer.startReplaceGroup(729596307);
                    boolean changed2 = composer.changedInstance(host);
                    Object next2 = composer.rememberedValue();
                    if (changed2 || next2 == empty) {
                        next2 = new MainActivityAction(host, 7);
                        composer.updateRememberedValue(next2);
                    }
                    kotlin.jvm.functions.Function0 action2 = (kotlin.jvm.functions.Function0) next2;
                    composer.end(false);
                    SafeUtils.ErrorScreen(host, error, action, action2, composer, 0);
                    // end(true) closes the node opened by startReusableNode, then end(false)
                    // closes the error branch's replace group; dropping either leaves the
                    // composer's groups unbalanced.
                    composer.end(true);
                    composer.end(false);
                } else {
                    composer.startReplaceGroup(1300131889);
                    main.renderContent(0, composer);
                    composer.end(false);
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        case 5: {
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                MainActivity main = (MainActivity) content;
                // Each run builds a new kind-4 ScreenLambda over the same MainActivity.
                // rememberComposableLambda keeps one lambda under the fixed key and takes this new
                // block, which is handed to ThemedContent as its content with 6 as the flag
                // argument.
                AppThemeKt.ThemedContent(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(550323705, new ScreenLambda(4, main), composer), composer, 6);
            }
            return kotlin.Unit.INSTANCE;
        }
        // Negative kinds and any kind above 5 end up here.
        default: {
            if ((((Number) p2).intValue() & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                o0.e_2 vec = k2.x_2.k;
                composer.startReplaceGroup(-1014123479);
                Object next = composer.rememberedValue();
                // There is no change check here, so the first ActionTask stays stored, bound to
                // the androidx.compose.runtime.snapshots.SnapshotStateMap seen on that first call.
                if (next == empty) {
                    next = new api.ActionTask(2, (androidx.compose.runtime.snapshots.SnapshotStateMap) content);
                    composer.updateRememberedValue(next);
                }
                kotlin.jvm.functions.Function0 act = (kotlin.jvm.functions.Function0) next;
                composer.end(false);
                // act is handed to iconButton together with vec and the text "Générer un mot de
                // passe"; 196656 and 28 are passed as flag arguments.
                SafeUtils.iconButton(vec, "Générer un mot de passe", 0L, 0.0f, false, act, composer, 196656, 28);
            }
            return kotlin.Unit.INSTANCE;
        }
        }
    }
}
