/*
 * Draws one vault entry as a clickable card in the autofill sheet. The click runs the fill through
 * the sheet's BusyState, so a second click while a fill is still running is dropped.
 */
package fill

import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UiKit
import api.VaultEntry
import app.auth3.VaultScreens
import app.safe.support2.SafeUtils
import autofill.ParsedFillRequest
import autofill.fillDatasetSuspend
import com.valdalia.safe.autofill.AutofillAuthActivity
import app.auth3.Palette
import app.auth3.Typography
import widgets.BusyState

/** An item of the fill sheet's list: its name and summary; a click fills the form with it. */
fun EntryRow(
    entry: VaultEntry,
    busy: BusyState,
    activity: AutofillAuthActivity,
    request: ParsedFillRequest,
    rememberChoice: MutableState<Boolean>,
    colors: Palette,
) {
    // The user's remember-choice flag is passed to the fill along with the entry and the parsed
    // request.
    UiKit.card(Modifier, { busy.launch { fillDatasetSuspend(activity, entry, request, rememberChoice as MutableState<Boolean>) } }, Runnable {
        // An entry without a name shows an empty line instead of failing.
        UiKit.text(SafeUtils.stringValue(entry.params, "name") ?: "", Modifier, Typography.body, colors.texte)
        UiKit.text(VaultScreens.itemSummary(entry.params), Modifier, Typography.caption, colors.doux)
    })
}
