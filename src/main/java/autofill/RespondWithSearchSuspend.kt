package autofill

import android.service.autofill.FillResponse
import com.valdalia.safe.autofill.AutofillAuthActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun respondWithSearchSuspend(activity: AutofillAuthActivity, request: ParsedFillRequest) {
    // The auth step runs on the IO dispatcher; resp runs back on the caller's context.
    @Suppress("UNCHECKED_CAST")
    val result = withContext(Dispatchers.IO, SearchResponseCoroutine(activity, request, null) as suspend CoroutineScope.() -> FillResponse?)
    activity.resp(result)
}
