package autofill

import androidx.compose.runtime.MutableState
import api.VaultEntry
import app.safe.support2.SafeUtils
import com.valdalia.safe.autofill.AutofillAuthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fillDatasetSuspend(
    activity: AutofillAuthActivity,
    entry: VaultEntry,
    request: ParsedFillRequest,
    linkToThisApp: MutableState<Boolean>,
) {
    val vault = AutofillAuthActivity.vault().session!!
    var item = vault.getItem(entry.id)
    val host = request.webDomain
    // The app's package is recorded only for a login item, in a request with no web domain, when
    // the caller opted in.
    if (host == null && linkToThisApp.value &&
        SafeUtils.stringValue(item, "t") == "login"
    ) {
        val uris = (SafeUtils.listValue(item, "uris") ?: emptyList<Any?>()).map { SafeUtils.deepCopyJson(it) }.toMutableList()
        val pkg = request.packageName
        val already = uris.any { SafeUtils.asMap(it)?.let { m -> SafeUtils.stringValue(m, "u") } == "androidapp://$pkg" }
        if (!already) {
            uris.add(SafeUtils.pairsToMap("u" to "androidapp://$pkg"))
            vault.upsert(mapOf("id" to entry.id, "uris" to uris))
            // Re-read so the dataset is built from the item as saved.
            item = vault.getItem(entry.id)
        }
    }
    val dataset = AutofillResponseBuilder.buildDataset(
        activity,
        item,
        request,
        null,
        0,
    )
    // The activity callback runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        activity.resp(dataset)
    }
}
