/*
 * Defers a call to one of three screen composables so it can be re-run with a fresh composer:
 * variant 0 shows the approval screen, 1 the error screen, and any other value the item editor.
 * Each branch passes the activity, the title and onBack along with the variant-specific argument.
 * Each forwards the stored flags with bit 0 set rather than the integer argument. The second
 * constructor builds only variant 1 and takes its extra callback already typed as Function0.
 */
package app.auth3;

import app.auth2.VaultState;
import app.safe.support.AppHelpers;
import app.safe.support2.SafeUtils;
import com.valdalia.safe.MainActivity;

/**
 * argument must match the variant: a VaultState for 0, a kotlin.jvm.functions.Function0 for 1, and a String otherwise. A
 * mismatch fails the cast when i runs.
 */
public final class ScreenContentWrapper implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final MainActivity activity;
    public final Object argument;
    public final int changedFlags;
    public final kotlin.jvm.functions.Function0 onBack;
    public final String title;

    public ScreenContentWrapper(MainActivity mainActivity, String title, Object argument, kotlin.jvm.functions.Function0 clickAction, int flags, int variant) {
        this.variant = variant;
        this.activity = mainActivity;
        this.title = title;
        this.argument = argument;
        this.onBack = clickAction;
        this.changedFlags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                // The low bit is always set before updateChangedFlags in every branch. For example, flags 6
                // become 7.
                int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // Only this branch hands argument over as a VaultState; title comes before it and
                // onBack after it.
                security.AppHelpers.approveScreen(this.activity, this.title, (VaultState) this.argument, this.onBack, composer, flags);
                return kotlin.Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.ComposerImpl errorComposer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int errorFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order differs from the editor branch: here onBack comes before the
                // Function0 argument.
                SafeUtils.ErrorScreen(this.activity, this.title, this.onBack, (kotlin.jvm.functions.Function0) this.argument, errorComposer, errorFlags);
                return kotlin.Unit.INSTANCE;
            default:
                androidx.compose.runtime.ComposerImpl editorComposer = (androidx.compose.runtime.ComposerImpl) obj;
                ((Integer) obj2).intValue();
                int editorFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The String argument sits between title and onBack in this call.
                VaultScreens.itemEditor(this.activity, this.title, (String) this.argument, (kotlin.jvm.functions.Function0) this.onBack, editorComposer, editorFlags);
                return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * This constructor sets variant to 1 directly, so its instances always take the error-screen
     * branch.
     */
    public ScreenContentWrapper(MainActivity mainActivity, String title, kotlin.jvm.functions.Function0 clickAction, kotlin.jvm.functions.Function0 argument, int flags) {
        this.variant = 1;
        this.activity = mainActivity;
        this.title = title;
        this.onBack = clickAction;
        this.argument = argument;
        this.changedFlags = flags;
    }
}
