/*
 * Performs one vault action chosen by kind, publishes the new state and then runs the callback on
 * the main thread. Kind 0 rejects request itemId with reason codes_differ and kind 1 with reason
 * user; both then refresh alerts. Any other kind marks the item deleted.
 */
package app.auth3

import app.auth2.VaultManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VaultActionRunner(
    private val kind: Int,
    private val action: () -> Unit,
    private val vault: VaultManager,
    private val itemId: String,
) : suspend () -> Unit {
    override suspend fun invoke() = run()

    suspend fun run() {
        when (kind) {
            0 -> {
                vault.session!!.rejectRequest(itemId, "codes_differ")
                vault.refreshAlerts()
                vault.publishState()
                withContext(Dispatchers.Main) { action() }
            }
            1 -> {
                vault.session!!.rejectRequest(itemId, "user")
                vault.refreshAlerts()
                vault.publishState()
                withContext(Dispatchers.Main) { action() }
            }
            else -> {
                val session = vault.session!!
                synchronized(session) {
                    // Deletion is an upsert of a del timestamp for the id, done while holding the
                    // session's monitor.
                    session.upsert(mapOf("id" to itemId, "del" to System.currentTimeMillis()))
                }
                vault.publishState()
                withContext(Dispatchers.Main) { action() }
            }
        }
    }
}
