/*
 * Loads the item's TOTP configuration on the IO dispatcher into otp. It then writes the current
 * time to clock every second. The loop has no exit, so only cancelling the coroutine ends it.
 */
package app.auth3

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class TimestampUpdater(
    private val itemId: String,
    private val otp: MutableState<Any?>,
    private val clock: MutableLongState,
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        val loaded = withContext(Dispatchers.IO, FetchTotpConfig(itemId, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
        otp.value = loaded
        while (true) {
            clock.longValue = System.currentTimeMillis()
            delay(1000)
        }
    }
}
