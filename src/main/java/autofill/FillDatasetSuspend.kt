package autofill

import androidx.compose.runtime.MutableState
import api.Event
import app.safe.support2.SafeUtils
import com.valdalia.safe.autofill.AutofillAuthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fillDatasetSuspend(
    activity: AutofillAuthActivity,
    pending: Event,
    target: ParsedFillRequest,
    linkToThisApp: MutableState<Boolean>,
) {
    val vault = AutofillAuthActivity.vault().session!!
    var item = vault.getItem(pending.source)
    val host = target.webDomain
    // The app's package is recorded only for a login item, in a request with no web domain, when
    // the caller opted in.
    if (host == null && linkToThisApp.value &&
        SafeUtils.stringValue(item, "t") == "login"
    ) {
        val uris = (SafeUtils.listValue(item, "uris") ?: emptyList<Any?>()).map { SafeUtils.deepCopyJson(it) }.toMutableList()
        val pkg = target.packageName
        val already = uris.any { SafeUtils.asMap(it)?.let { m -> SafeUtils.stringValue(m, "u") } == "androidapp://$pkg" }
        if (!already) {
            uris.add(SafeUtils.pairsToMap("u" to "androidapp://$pkg"))
            vault.upsert(mapOf("id" to pending.source, "uris" to uris))
            // Re-read so the dataset is built from the item as saved.
            item = vault.getItem(pending.source)
        }
    }
    val dataset = AutofillResponseBuilder.buildDataset(
        activity,
        item,
        target,
        null,
        0,
    )
    // The activity callback runs on the main dispatcher.
    withContext(Dispatchers.Main) {
        activity.resp(dataset)
    }
}
