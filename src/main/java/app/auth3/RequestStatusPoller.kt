package app.auth3

import androidx.compose.runtime.MutableState
import app.auth.AuthUtils
import app.auth2.VaultManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RequestStatusPoller(
    private val callback: ScreenHost,
    private val store: VaultManager,
    private val requestId: String,
    private val responseFlow: MutableState<Any?>,
    private val errorFlow: MutableState<String?>,
    private val statusFlow: MutableState<String>,
    private val messageFlow: MutableState<String>,
    private val lastPollFlow: MutableState<Long>,
) {
    suspend fun run() {
        try {
            val response = withContext(Dispatchers.IO) { commitDeviceRequest(store, requestId) }
            responseFlow.value = response
            // When an error is already set after the commit, revealing is skipped.
            if (errorFlow.value != null) return
            var reveal = withContext(Dispatchers.IO) { revealDeviceRequest(store, requestId) }
            while (true) {
                statusFlow.value = reveal.first as String
                (reveal.second as String?)?.let { messageFlow.value = it }
                // Status and message are published before a final status ends polling.
                if (listOf("approved", "refused", "failed", "expired").contains(reveal.first)) return
                lastPollFlow.value = System.currentTimeMillis()
                // The error is checked again after each 1.5 second wait, so a new error stops
                // further reveals.
                delay(1500)
                if (errorFlow.value != null) return
                reveal = withContext(Dispatchers.IO) { revealDeviceRequest(store, requestId) }
            }
        } catch (cancelled: CancellationException) {
            throw cancelled
        } catch (pollError: Exception) {
            callback.showError(AuthUtils.userErrorMessage(pollError))
        }
    }
}
