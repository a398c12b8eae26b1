// Stand-in for androidx.credentials.CredentialManager: getCredential is answered by the host (CredentialHost).
package androidx.credentials

import android.content.Context
import androidx.credentials.exceptions.GetCredentialException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

class CredentialManager private constructor() {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse =
        suspendCancellableCoroutine { continuation ->
            val option = request.credentialOptions.firstOrNull() as? GetPublicKeyCredentialOption
            // Reads only the first option, and only if it is a passkey option, else passes null;
            // the real manager weighs every option and uses the context.
            CredentialHost.request(option?.requestJson) { answer ->
                if (answer is GetCredentialException) continuation.resumeWithException(answer)
                else continuation.resume(GetCredentialResponse(answer))
            }
        }

    companion object {
        @JvmStatic
        fun create(context: Context): CredentialManager = CredentialManager()
    }
}
