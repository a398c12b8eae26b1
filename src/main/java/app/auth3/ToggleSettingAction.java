/*
 * Click action that cycles or resets one stored setting, chosen by kind, then increments the
 * shared tick counter so composables reading it redraw. Kinds 0 and 3 step through fixed option
 * lists. Kinds 1 and 2 flip between two string values. Any other kind writes an empty exclusion
 * list.
 */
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

public final class ToggleSettingAction implements Function0 {
    public final SettingsStore settings;
    public final MutableIntState tick;
    public final int kind;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                int currentLock = this.settings.autoLockMinutes();
                List lockOptions = CollectionsKt.listOf(new Integer[] { 1, 5, 15, 60, 0 });
                // The next option follows the current one and wraps at the end, so 60 becomes 0
                // and 0 becomes 1. A value not in the list gives indexOf -1 and restarts at the
                // first option, 1.
                int nextLock = ((Number) lockOptions.get(((lockOptions.indexOf(currentLock) + 1) % lockOptions.size()))).intValue();
                this.settings.put((long) nextLock, "autoLock");
                AppHelpers.setIntState(this.tick, this.tick.getIntValue() + 1);
                return Unit.INSTANCE;
            case 1:
                // Any background mode other than "now", including an unknown one, switches to
                // "now"; "now" switches to "delay".
                this.settings.put(!this.settings.backgroundMode().equals("now") ? "now" : "delay", "background");
                AppHelpers.setIntState(this.tick, this.tick.getIntValue() + 1);
                return Unit.INSTANCE;
            case 2:
                // A missing timeoutAction counts as "lock", so the first tap stores "encrypt"; any
                // value other than "lock" becomes "lock".
                String action = SafeUtils.stringValue(this.settings.all(), "timeoutAction");
                if (action == null) {
                    action = "lock";
                }
                this.settings.put(action.equals("lock") ? "encrypt" : "lock", "timeoutAction");
                AppHelpers.setIntState(this.tick, this.tick.getIntValue() + 1);
                return Unit.INSTANCE;
            case 3:
                int currentClip = this.settings.clipboardSeconds();
                List clipOptions = CollectionsKt.listOf(new Integer[] { 15, 30, 60, 120 });
                // Stepping from 120 wraps to 15, and a delay not in the list restarts at 15.
                int nextClip = ((Number) clipOptions.get(((clipOptions.indexOf(currentClip) + 1) % clipOptions.size()))).intValue();
                this.settings.put((long) nextClip, "clip");
                AppHelpers.setIntState(this.tick, this.tick.getIntValue() + 1);
                return Unit.INSTANCE;
            default:
                List cleared = EmptyList.INSTANCE;
                this.settings.getClass();
                // distinct and take on an empty list leave it empty, so this branch always stores
                // an empty list under "excl".
                this.settings.put(new ArrayList(CollectionsKt.take(CollectionsKt.distinct(cleared), 0x7d0)), "excl");
                AppHelpers.setIntState(this.tick, this.tick.getIntValue() + 1);
                return Unit.INSTANCE;
        }
    }

    public ToggleSettingAction(SettingsStore settings, MutableIntState tick, int kind) {
        super();
        this.kind = kind;
        this.settings = settings;
        this.tick = tick;
    }
}
