/*
 * Polls the approval status off the main thread and hands each status pair to the sink. It repeats
 * every two seconds until the status is terminal. Any other failure ends polling with an on-screen
 * error.
 */
package app.auth3

import app.auth.AuthUtils
import app.auth2.VaultManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ApprovalPoller(
    private val responseSink: (Pair<String, Any?>) -> Unit,
    private val host: ScreenHost,
    private val vault: VaultManager,
) {
    suspend fun run() {
        try {
            while (true) {
                val status = withContext(Dispatchers.IO) { pollApproval(vault) }
                responseSink(status)
                if (listOf("approved", "refused", "failed", "expired").contains(status.first)) break
                delay(2000)
            }
        } catch (cancelled: CancellationException) {
            // Rethrown so that cancelling the coroutine stops the loop instead of being shown as
            // an error.
            throw cancelled
        } catch (pollError: Exception) {
            host.showError(AuthUtils.userErrorMessage(pollError))
        }
    }
}
