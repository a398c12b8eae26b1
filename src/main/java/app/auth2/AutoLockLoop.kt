package app.auth2

import app.auth.AuthUtils.saveCrashReport
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Boucle de verrouillage : appelle checkAutoLock toutes les 10 s tant que la portée est active. */
class AutoLockLoop(private val owner: VaultManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!scope.isActive) return
        delay(10_000)
        while (true) {
            // A failing check is only reported, never allowed to end the loop; the next attempt
            // still comes 10 s later.
            try {
                owner.checkAutoLock()
            } catch (e: Exception) {
                saveCrashReport(owner.app, "verrou", e)
            }
            if (!scope.isActive) break
            delay(10_000)
        }
    }
}
