/*
 * Stores the twelve arguments of a SafeUtils.inputField call. When invoked as a recomposition
 * callback, it repeats that call with the composer it receives. The Integer second argument is
 * only checked by the cast, and its value is never read.
 */
package app.auth3;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that redraws an input field from all captured values, passed in the same
 * order as the constructor.
 */
public final class InputFieldRecomposer implements Function2 {
	public final String title;
	public final kotlin.jvm.functions.Function1 colors;
	public final String subtitle;
	public final androidx.compose.ui.Modifier modifier;
	public final boolean enabled;
	public final int style;
	public final boolean active;
	public final String tag;
	public final boolean selected;
	public final Function2 content;
	/**
	 * The changed mask captured from the first call.
	 */
	public final int flags;
	public final int extra;

	public InputFieldRecomposer(
		String title,
		kotlin.jvm.functions.Function1 colors,
		String subtitle,
		androidx.compose.ui.Modifier modifier,
		boolean enabled,
		int style,
		boolean active,
		String tag,
		boolean selected,
		Function2 content,
		int flags,
		int extra
	) {
		this.title = title;
		this.colors = colors;
		this.subtitle = subtitle;
		this.modifier = modifier;
		this.enabled = enabled;
		this.style = style;
		this.active = active;
		this.tag = tag;
		this.selected = selected;
		this.content = content;
		this.flags = flags;
		this.extra = extra;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		// Any other composer type makes this cast throw a ClassCastException before the field is
		// redrawn.
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		((Integer) changedObj).getClass();
		// Only flags get bit 0 set before updateChangedFlags. extra goes through unchanged as the defaults
		// mask.
		int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		// These locals only copy fields; they change nothing that is passed on.
		String sub = this.subtitle;
		Function2 lambda = this.content;
		int defaults = this.extra;
		// The arguments go in constructor order, with the composer and the two masks after
		// content. For example, flags 6 arrives as updateChangedFlags(7).
		SafeUtils.inputField(this.title, this.colors, sub, this.modifier, this.enabled, this.style, this.active, this.tag, this.selected, lambda, composer, updated, defaults);
		return Unit.INSTANCE;
	}
}
