/*
 * Waits 24 hours (86,400,000 ms), then calls UpdateController.checkForUpdate with false, repeating
 * while the scope stays active; no check runs before the first wait.
 */
package app.update

import app.control.UpdateController
import kotlinx.coroutines.delay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

class UpdateCheckLoop(
    private val scope: CoroutineScope,
    private val updater: UpdateController
) {

    suspend fun run() {
        while (scope.isActive) {
            delay(24 * 60 * 60 * 1000L)
            UpdateController.checkForUpdate(updater, false)
        }
    }
}
