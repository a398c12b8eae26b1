/*
 * Compose recomposition callback for an action button. It holds the title, modifier, subtitle,
 * enabled state, colours, click action and two int masks, and replays them to
 * SafeUtils.ActionButton with the composer it receives.
 */
package app.auth3;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws an action button. changedObj is only cast and null-checked.
 */
public final class ActionButtonRecomposer implements Function2 {
	public final String title;
	public final androidx.compose.ui.Modifier modifier;
	public final String subtitle;
	public final boolean enabled;
	public final o0.e_2 colors;
	public final Function0 action;
	/**
	 * Changed flags for ActionButton; for example 6 becomes 7 once bit 0 is set in invoke.
	 */
	public final int flags;
	public final int extra;

	public ActionButtonRecomposer(
		String title,
		androidx.compose.ui.Modifier modifier,
		String subtitle,
		boolean enabled,
		o0.e_2 colors,
		Function0 action,
		int flags,
		int extra
	) {
		this.title = title;
		this.modifier = modifier;
		this.subtitle = subtitle;
		this.enabled = enabled;
		this.colors = colors;
		this.action = action;
		this.flags = flags;
		this.extra = extra;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		((Integer) changedObj).getClass();
		// Only flags get bit 0 set before updateChangedFlags. extra goes through unchanged as the defaults
		// mask.
		int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		Function0 clickAction = this.action;
		int defaults = this.extra;
		// The arguments follow the constructor's field order, with the composer inserted before
		// the two masks.
		SafeUtils.ActionButton(this.title, this.modifier, this.subtitle, this.enabled, this.colors, clickAction, composer, updated, defaults);
		return Unit.INSTANCE;
	}
}
