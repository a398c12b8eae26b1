package autofill

import com.valdalia.safe.autofill.AutofillAuthActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun readParcelableSuspend(`self`: AutofillAuthActivity, pending: ParsedFillRequest) {
    // The auth step runs on the IO dispatcher; finishWithResult runs back on the caller's context.
    val result = withContext(Dispatchers.IO) {
        `self`.launchAuthCoroutine(pending)
    }
    `self`.finishWithResult(result)
}
