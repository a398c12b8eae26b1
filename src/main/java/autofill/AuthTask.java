/*
 * Collects eight small UI actions in one Function0, picked by variant. Each case casts subject and
 * argument to what it needs and returns Unit. The actions are: excluding the focused autofill
 * field and answering the activity, clearing a flag and a message, bumping a counter, wiping the
 * vault session, copying an error report to the clipboard, storing a chosen folder path, and
 * sending an EditAction or ApproveAction to a callback. Only variant decides the casts, so the
 * objects passed to the constructor must match the case that will run.
 */
package autofill;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import api.Folder;
import api.DeviceRequest;

import com.valdalia.safe.MainActivity;
import com.valdalia.safe.autofill.AutofillAuthActivity;


import java.util.ArrayList;
import java.util.Iterator;

import settings.SettingsStore;

import ui.UiScope;

import app.auth.AuthUtils;

import app.auth2.ApproveAction;
import app.auth2.ClipboardHelper;
import app.auth2.EditAction;
import app.auth2.VaultManager;

public final class AuthTask implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final Object subject;
    public final Object argument;

    public AuthTask(Object subject, int variant, Object argument) {
        this.variant = variant;
        this.subject = subject;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object subject = this.subject;
        Object argument = this.argument;
        switch (variant) {
            case 0: {
                Iterator it = ((ParsedFillRequest) subject).fields.iterator();
                Object found;
                // Finds the first field marked focused. found stays null when none is, which skips
                // the exclusion but still answers with resp(null).
                do {
                    if (!it.hasNext()) {
                        found = null;
                        break;
                    }
                    found = it.next();
                } while (!((AutofillFieldInfo) found).focused);
                AutofillFieldInfo field = (AutofillFieldInfo) found;
                AutofillAuthActivity autofillAuthActivity = (AutofillAuthActivity) argument;
                if (field != null) {
                    VaultManager vaultManager = AutofillAuthActivity.vault();
                    // The list is built from the stored excluded keys and the focused field's key.
                    // It is deduplicated and trimmed before being stored.
                    ArrayList excluded = n2.n_2.l0(AutofillAuthActivity.vault().settings.excludedKeys(), field.key);
                    // Stored under "excl". distinct keeps the first occurrence of each key in
                    // order, and takeLast keeps the newest, so 2001 distinct keys lose the oldest
                    // one.
                    SettingsStore settings = vaultManager.settings;
                    // keeps at most the last 2000 distinct entries
                    settings.put(new ArrayList<>(kotlin.collections.CollectionsKt.takeLast(kotlin.collections.CollectionsKt.distinct(excluded), 2000)), "excl");
                }
                // Runs whether or not a focused field was found, so the activity answers in both
                // cases.
                autofillAuthActivity.resp(null);
                return unit;
            }
            case 1:
                ((MutableState) argument).setValue(Boolean.FALSE);
                ((UiScope) subject).setMessage(null);
                return unit;
            case 2: {
                MutableIntState counter = (MutableIntState) subject;
                counter.setIntValue(counter.getIntValue() + 1);
                ((MutableState) argument).setValue(false);
                return unit;
            }
            case 3: {
                VaultManager vaultManager = (VaultManager) subject;
                // The callback in argument runs only after the loader call and the session wipe
                // have both returned.
                new app.auth2.WordListLoader(vaultManager, 1).invoke();
                VaultManager.wipeSession(vaultManager, vaultManager.session);
                ((kotlin.jvm.functions.Function0) argument).invoke();
                return unit;
            }
            case 4: {
                MainActivity mainActivity = (MainActivity) subject;
                // With no stored error, the clipboard gets a fallback text. It is the French "no
                // error recorded" line followed by the device info lines, joined by newlines. A
                // limit of -1 means nothing is truncated.
                String log = AuthUtils.readLastError(mainActivity);
                ClipboardHelper.copyToClipboard(mainActivity,
                        log == null
                        ? kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.plus(kotlin.collections.CollectionsKt.listOf("Demo Vault pour Android : aucune erreur enregistr\u00e9e"),
                        AuthUtils.getDeviceInfo()), "\n", "", "", -1, "...", null) : log, 0, false);
                ((MutableState) argument).setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                String path = ((Folder) subject).path;
                ((androidx.compose.runtime.snapshots.SnapshotStateMap) argument).put("folder", path);
                return unit;
            }
            case 6: {
                State state = (MutableState) argument;
                // When the selected filter reads "all", the edit action gets "login". Any other
                // value passes through unchanged, so "card" stays "card".
                EditAction action = new EditAction(null,
                        kotlin.jvm.internal.Intrinsics.areEqual((String) state.getValue(), "all") ? "login" : (String) state.getValue());
                ((kotlin.jvm.functions.Function1) subject).invoke(action);
                return unit;
            }
            default: {
                // Builds an approval for the device request's id and hands it to the callback held
                // in subject.
                ApproveAction action = new ApproveAction(((DeviceRequest) argument).id);
                ((kotlin.jvm.functions.Function1) subject).invoke(action);
                return unit;
            }
        }
    }
}
