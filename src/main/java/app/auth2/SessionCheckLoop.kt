package app.auth2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** Boucle de vérification de session : tourne toutes les 30 s et signale les déconnexions. */
class SessionCheckLoop(private val owner: VaultManager) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            // Waits before the first check, so nothing runs during the first 30 s.
            delay(30_000)
            try {
                val session = owner.session ?: continue
                if (session.keys == null) continue
                if (!owner.keepAlive) continue
                owner.refreshAlerts()
                if (session.apiClient.accessToken == null) {
                    // VaultSession.refresh() sets disconnected itself when the server refuses the
                    // device; a server out of reach leaves it false.
                    val stillOk = !session.disconnected
                    if (!stillOk) session.disconnected = true
                }
                owner.publishState()
            } catch (e: Exception) { /* vérification best-effort : une erreur ne doit pas arrêter la boucle */ }
        }
    }
}
