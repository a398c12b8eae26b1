/*
 * Actions for the update card. Each invoke looks up the UpdateController through AppContainer at
 * call time instead of storing it. The instances therefore carry only their kind and can be
 * remembered without keys.
 */
package app.auth3;

import com.valdalia.safe.SafeApp;

import api.UpdateNotice;
import core.AppContainer;
import settings.SettingsStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.control.UpdateController;
import update.UpdateCheckCoroutine;
import app.update.UpdateState;

/**
 * Kind 0 starts an update check, kind 1 returns AppThemeKt.lightColors, and any other kind defers the
 * offered update.
 */
public final class UpdateActions implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public UpdateActions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                {
                    SafeApp app = SafeApp.instance;
                    UpdateController controller = AppContainer.container().updates();
                    // The check coroutine receives the controller, and is handed together with the
                    // controller's scope to I2.y_2.s.
                    UpdateCheckCoroutine check = new UpdateCheckCoroutine(controller, null);
                    I2.y_2.s((N2.e_2) controller.scope, null, 0, check, 3);
                    return unit;
                }
            case 1:
                // Unlike the other kinds, this returns the colors object instead of Unit.
                return AppThemeKt.lightColors;
            default:
                {
                    SafeApp app = SafeApp.instance;
                    UpdateController controller = AppContainer.container().updates();
                    L2.StateFlowImpl updateFlow = (L2.StateFlowImpl) controller.state;
                    UpdateNotice notice = ((UpdateState) updateFlow.getValue()).release;
                    // With no offered release nothing is stored, but the state below is still
                    // rewritten.
                    if (notice != null) {
                        // Remembers the offered version so it is not proposed again.
                        Long version = notice.versionCode;
                        ((SettingsStore) controller.store).putLong(version, "updLater");
                    }
                    // The replacement is built from the state value read again at this point and
                    // passed to updateState.
                    updateFlow.updateState(null, UpdateState.copy((UpdateState) updateFlow.getValue(), null, false, 14));
                    return unit;
                }
        }
    }
}
