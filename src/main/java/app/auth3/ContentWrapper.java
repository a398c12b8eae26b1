/*
 * Recompose-scope callback that draws one composable again with the arguments it captured. Kind 0
 * calls SafeUtils.TextAction again with a label, modifier and click action. Any other kind calls
 * AuthUtils.showMainScreen again with an activity, vault state and second-factor challenge. The
 * changed and default masks stored at construction are replayed on each call.
 */
package app.auth3;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.auth.AuthUtils;
import com.valdalia.safe.MainActivity;

import api.SecondFactorChallenge;
import app.auth2.VaultState;
import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ComposerImpl comp;
        int flags;
        switch (this.kind) {
            case 0:
                comp = (ComposerImpl) arg1;
                ((Integer) arg2).getClass();

                // ORs in bit 0 of the stored changed mask before updateChangedFlags, which makes
                // the restarted call recompose instead of being skipped.
                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                String label = (String) this.first;
                Function0 action = (Function0) this.third;
                int mask = this.defaults;
                // The default mask is passed unchanged, so parameters that were defaulted in the
                // first call stay defaulted in the redraw.
                SafeUtils.TextAction(label, (Modifier) this.second, action, comp, flags, mask);
                return Unit.INSTANCE;
            default:
                comp = (ComposerImpl) arg1;
                ((Integer) arg2).getClass();

                flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SecondFactorChallenge entry = (SecondFactorChallenge) this.third;
                int screenMask = this.defaults;
                // The three Object fields must be a MainActivity, a VaultState and a
                // SecondFactorChallenge for this branch, or the casts fail here.
                AuthUtils.showMainScreen((MainActivity) this.first, (VaultState) this.second, entry, comp, flags, screenMask);
                return Unit.INSTANCE;
        }
    }

    public ContentWrapper(Object first, Object second, Object third, int changed, int defaults, int kind) {
        super();
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = changed;
        this.defaults = defaults;
    }
}
