package app.auth3;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback for a divider. The incoming changed value is ignored; the stored flags
 * get bit 0 set and pass through updateChangedFlags.
 */
public final class DividerRecomposer implements Function2 {
	public final int changed;

	public DividerRecomposer(int changed) {
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		((Integer) changedObj).intValue();
		SafeUtils.Divider(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer);
		return Unit.INSTANCE;
	}
}
