/*
 * Runs a passkey authentication with the activity and request params. It then launches
 * SubmitAuthCoroutine on the host with the response and the remember and finished states. A
 * PasskeyCancelledException ends silently, and any other exception is shown to the user.
 */
package app.auth3

import androidx.compose.runtime.MutableState
import app.auth.AuthUtils
import app.auth2.AuthPrompts
import app.auth2.VaultManager
import app.auth2.PasskeyCancelledException
import com.valdalia.safe.MainActivity
import kotlinx.coroutines.CoroutineScope

class LoginRequestHandler(
    private val activity: MainActivity,
    private val params: Map<String, Any?>,
    private val host: ScreenHost,
    private val vault: VaultManager,
    private val rememberState: MutableState<Any?>,
    private val finishedState: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        try {
            val responsePayload = AuthPrompts.authenticatePasskey(activity, params)
            @Suppress("UNCHECKED_CAST")
            host.launch(SubmitAuthCoroutine(vault, responsePayload as Map<String, Any?>, rememberState, finishedState, null, 0))
        } catch (cancel: PasskeyCancelledException) {
            // nothing is reported for this exception
        } catch (error: Exception) {
            host.showError(AuthUtils.userErrorMessage(error))
        }
    }
}
