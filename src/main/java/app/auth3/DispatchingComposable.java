/*
 * Re-invokes one of several composables when Compose restarts a recompose scope; kind chooses
 * which one, and it receives the two captured arguments. Every branch sets bit 0 of the stored
 * changed flags and passes them through updateChangedFlags, while the changed value given to
 * invoke is only unboxed.
 */
package app.auth3;

import com.valdalia.safe.MainActivity;
import app.auth.AuthUtils;
import app.auth2.VaultState;
import app.safe.support2.SafeUtils;
import app.safe.support.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchingComposable implements Function2 {
	public final int kind;
	public final Object arg0;
	public final Object arg1;
	public final int changed;

	public DispatchingComposable(int changed, int kind, Object arg0, Object arg1) {
		this.kind = kind;
		this.arg0 = arg0;
		this.arg1 = arg1;
		this.changed = changed;
	}

	/**
	 * Shortcut for kind 1: the text goes into arg1 and the modifier into arg0, matching the
	 * UpperLabel call.
	 */
	public DispatchingComposable(String text, androidx.compose.ui.Modifier modifier, int changed) {
		this.kind = 1;
		this.arg1 = text;
		this.arg0 = modifier;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		Integer integer = (Integer) changedObj;
		// Kinds 0 to 4 map to ContentBox, UpperLabel, the locked screen, themed content and the
		// vault list; any other kind renders the codes screen. Each branch casts arg0 and arg1 to
		// its own parameter types, so a kind paired with the wrong arguments throws
		// ClassCastException.
		switch (kind) {
			case 0: {
				integer.getClass();
				int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				androidx.compose.runtime.internal.ComposableLambdaImpl content = (androidx.compose.runtime.internal.ComposableLambdaImpl) arg1;
				SafeUtils.ContentBox((androidx.compose.ui.Modifier) arg0, content, composer, updated);
				return Unit.INSTANCE;
			}
			case 1: {
				integer.getClass();
				int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				SafeUtils.UpperLabel((String) arg1, (androidx.compose.ui.Modifier) arg0, composer, updated);
				return Unit.INSTANCE;
			}
			case 2: {
				integer.intValue();
				int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				AuthUtils.showLockedScreen((A1.l_2) arg0, (VaultState) arg1, composer, updated);
				return Unit.INSTANCE;
			}
			case 3: {
				integer.getClass();
				int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				// arg0 is not used by this branch.
				AppThemeKt.ThemedContent((androidx.compose.runtime.internal.ComposableLambdaImpl) arg1, composer, updated);
				return Unit.INSTANCE;
			}
			case 4: {
				integer.intValue();
				int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				VaultScreens.vaultListScreen((VaultState) arg0, (app.auth2.ActionCallback) arg1, composer, updated);
				return Unit.INSTANCE;
			}
			default: {
				integer.intValue();
				int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changed | 1);
				VaultScreens.codesScreen((MainActivity) arg0, (VaultState) arg1, composer, updated);
				return Unit.INSTANCE;
			}
		}
	}
}
