/*
 * Commits a device request, then reveals its status every 1.5 seconds until a terminal status
 * arrives. Status, message and poll time are copied into Compose states along the way. errorState
 * is checked after the commit and after each delay, so a recorded error stops polling. Other
 * exceptions end polling with an on-screen error.
 */
package app.auth3

import androidx.compose.runtime.MutableState
import app.auth.AuthUtils
import app.auth2.VaultManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RequestStatusPoller(
    private val host: ScreenHost,
    private val vault: VaultManager,
    private val requestId: String,
    private val responseState: MutableState<Any?>,
    private val errorState: MutableState<String?>,
    private val statusState: MutableState<String>,
    private val messageState: MutableState<String>,
    private val lastPollState: MutableState<Long>,
) {
    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO) { commitDeviceRequest(vault, requestId) }
            responseState.value = response
            // Stops before any reveal when errorState already holds an error.
            if (errorState.value != null) return
            var reveal = withContext(Dispatchers.IO) { revealDeviceRequest(vault, requestId) }
            while (true) {
                statusState.value = reveal.first as String
                (reveal.second as String?)?.let { messageState.value = it }
                if (listOf("approved", "refused", "failed", "expired").contains(reveal.first)) return
                // Recorded only for non-terminal states, just before waiting for the next reveal.
                lastPollState.value = System.currentTimeMillis()
                delay(1500)
                if (errorState.value != null) return
                reveal = withContext(Dispatchers.IO) { revealDeviceRequest(vault, requestId) }
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (pollError: Exception) {
            host.showError(AuthUtils.userErrorMessage(pollError))
        }
    }
}
