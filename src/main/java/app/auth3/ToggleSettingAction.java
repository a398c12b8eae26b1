package app.auth3;

import androidx.compose.runtime.MutableIntState;

import app.safe.support.AppHelpers;
import app.safe.support2.SafeUtils;
import settings.SettingsStore;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

/**
 * Tap handlers that step or flip one setting by kind. Each one then bumps the int state so readers
 * of it recompose.
 */
public final class ToggleSettingAction implements Function0 {
    public final SettingsStore settings;
    public final MutableIntState preferences;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ToggleSettingAction act0 = (ToggleSettingAction) this;
                SettingsStore store1 = act0.settings;
                int current5 = store1.autoLockMinutes();
                List options5 = CollectionsKt.listOf(new Integer[] { 1, 5, 15, 60, 0 });
                List options0 = options5;
                // Moves to the next option and wraps at the end. 15 gives 60, 0 gives 1, and a
                // value not in the list gives index 0, so 1.
                int next3 = ((Number) options0.get(((options5.indexOf(current5) + 1) % options5.size()))).intValue();
                act0.settings.put((long) next3, "autoLock");
                AppHelpers.setIntState(act0.preferences, act0.preferences.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                ToggleSettingAction act1 = (ToggleSettingAction) this;
                SettingsStore store2 = act1.settings;
                // "now" becomes "delay"; any other value, including an unknown one, becomes "now".
                store2.put(!store2.backgroundMode().equals("now") ? "now" : "delay", "background");
                AppHelpers.setIntState(act1.preferences, act1.preferences.getIntValue() + 1);
                return Unit.INSTANCE;
            case 2:
                ToggleSettingAction act2 = (ToggleSettingAction) this;
                SettingsStore store3 = act2.settings;
                String action = SafeUtils.stringValue(store3.all(), "timeoutAction");
                // An unset action counts as "lock", so the first tap stores "encrypt".
                if (action == null) {
                    action = "lock";
                }
                store3.put(action.equals("lock") ? "encrypt" : "lock", "timeoutAction");
                AppHelpers.setIntState(act2.preferences, act2.preferences.getIntValue() + 1);
                return Unit.INSTANCE;
            case 3:
                ToggleSettingAction act3 = (ToggleSettingAction) this;
                SettingsStore store4 = act3.settings;
                int current6 = store4.clipboardSeconds();
                List options6 = CollectionsKt.listOf(new Integer[] { 15, 30, 60, 120 });
                List options1 = options6;
                // 120 wraps to 15; a value not in the list also becomes 15.
                int next4 = ((Number) options1.get(((options6.indexOf(current6) + 1) % options6.size()))).intValue();
                act3.settings.put((long) next4, "clip");
                AppHelpers.setIntState(act3.preferences, act3.preferences.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                ToggleSettingAction act4 = (ToggleSettingAction) this;
                List cleared1 = EmptyList.INSTANCE;
                act4.settings.getClass();
                // Stores an empty "excl" list. Removing duplicates and capping at 2000 keep an
                // empty input empty.
                act4.settings.put(new ArrayList(CollectionsKt.take(CollectionsKt.distinct(cleared1), (int) 0x7d0)), "excl");
                AppHelpers.setIntState(act4.preferences, act4.preferences.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }

    public ToggleSettingAction(SettingsStore settings, MutableIntState preferences, int kind) {
        super();
        this.kind = kind;
        this.settings = settings;
        this.preferences = preferences;
    }
}
