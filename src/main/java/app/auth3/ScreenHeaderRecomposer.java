/*
 * Recomposition callback that redraws a settings row with the captured title, value, colors
 * provider and content lambda. Bit 0 is set on the stored flags before updateChangedFlags. The
 * extra value passes through unchanged as the last argument, and the changed value given to invoke
 * is only null-checked by getClass.
 */
package app.auth3;

import app.safe.support2.SafeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenHeaderRecomposer implements Function2 {
	public final String title;
	public final String value;
	public final Function0 colors;
	public final Function2 content;
	public final int flags;
	public final int extra;

	public ScreenHeaderRecomposer(String title, String value, Function0 colors, Function2 content, int flags, int extra) {
		this.title = title;
		this.value = value;
		this.colors = colors;
		this.content = content;
		this.flags = flags;
		this.extra = extra;
	}

	@Override
	public final Object invoke(Object composerObj, Object changedObj) {
		androidx.compose.runtime.ComposerImpl composer = (androidx.compose.runtime.ComposerImpl) composerObj;
		((Integer) changedObj).getClass();
		int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
		Function2 lambda = this.content;
		int defaults = this.extra;
		SafeUtils.SettingsRow(this.title, this.value, this.colors, lambda, composer, updated, defaults);
		return Unit.INSTANCE;
	}
}
