package app.auth3;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws a toggle button with the captured text, enabled flag and
 * click handler. The incoming changed value is ignored; the flags get bit 0 set before updateChangedFlags.
 */
public final class ToggleButtonRecomposer implements Function2 {
	public final String text;
	public final boolean enabled;
	public final Function0 onClick;
	public final int flags;

	public ToggleButtonRecomposer(String text, boolean enabled, Function0 onClick, int flags) {
		this.text = text;
		this.enabled = enabled;
		this.onClick = onClick;
		this.flags = flags;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		((Integer) changedObj).intValue();
		int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		SafeUtils.ToggleButton(this.text, this.enabled, this.onClick, composer, updated);
		return Unit.INSTANCE;
	}
}
