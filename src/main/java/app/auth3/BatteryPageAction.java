package app.auth3;

import androidx.compose.runtime.MutableIntState;

import app.safe.support.AppHelpers;
import com.valdalia.safe.MainActivity;
import core.AppContainer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Battery row of the link card: asks Android to exempt the app, then redraws the card. */
public final class BatteryPageAction implements Function0 {
    public final MainActivity activity;
    public final MutableIntState tick;

    public BatteryPageAction(MainActivity activity, MutableIntState tick) {
        this.activity = activity;
        this.tick = tick;
    }

    @Override
    public final Object invoke() {
        AppContainer.openBatterySettings(activity);
        AppHelpers.setIntState(tick, tick.getIntValue() + 1);
        return Unit.INSTANCE;
    }
}
