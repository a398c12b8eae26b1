// Stand-in for androidx.credentials.CredentialManager under the name the code uses: a is getCredential, answered by the host (CredentialHost).
package p1

import android.content.Context
import androidx.credentials.CredentialHost
import androidx.credentials.GetCredentialResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object a_2 {
    @JvmStatic
    suspend fun a(context: Context, request: androidx.credentials.GetCredentialRequest): GetCredentialResponse =
        suspendCancellableCoroutine { continuation ->
            val option = request.credentialOptions.firstOrNull() as? androidx.credentials.GetPublicKeyCredentialOption
            CredentialHost.request(option?.requestJson) { answer ->
                if (answer is androidx.credentials.exceptions.GetCredentialException) continuation.resumeWithException(answer)
                else continuation.resume(GetCredentialResponse(answer))
            }
        }
}
