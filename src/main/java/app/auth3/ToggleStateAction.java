package app.auth3;

import kotlin.Unit;

/**
 * Modes 0, 5 and 6 flip a Boolean and 1 sets "start". Modes 2, 3 and 7 set true;
 * 4 and any other value set false.
 */
public final class ToggleStateAction implements kotlin.jvm.functions.Function0 {
	public final int mode;
	public final androidx.compose.runtime.MutableState state;

	public ToggleStateAction(androidx.compose.runtime.MutableState state, int mode) {
		this.mode = mode;
		this.state = state;
	}

	// Each mode applies the state update of a different UI callback.
	@Override
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		androidx.compose.runtime.MutableState target = state;
		switch (mode) {
			case 0:
				// The flip casts the current value to Boolean. A null or non-Boolean value throws
				// here.
				target.setValue(!(Boolean) target.getValue());
				return unit;
			case 1:
				target.setValue("start");
				return unit;
			case 2:
				target.setValue(Boolean.TRUE);
				return unit;
			case 3:
				target.setValue(Boolean.TRUE);
				return unit;
			case 4:
				target.setValue(Boolean.FALSE);
				return unit;
			case 5:
				target.setValue(!(Boolean) target.getValue());
				return unit;
			case 6:
				target.setValue(!(Boolean) target.getValue());
				return unit;
			case 7: {
				Object itemTypeLabels = VaultScreens.ITEM_TYPE_LABELS;
				target.setValue(Boolean.TRUE);
				return unit;
			}
			default: {
				Object itemTypeLabels = VaultScreens.ITEM_TYPE_LABELS;
				target.setValue(Boolean.FALSE);
				return unit;
			}
		}
	}
}
