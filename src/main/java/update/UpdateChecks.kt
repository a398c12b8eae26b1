package update

import app.control.UpdateController
import kotlinx.coroutines.CoroutineScope

/** The daily check started when the app comes to the foreground. */
class UpdateCheckBlock(private val updater: UpdateController, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateController.checkForUpdate(updater, false)
}

/** The check asked for in the settings ("Rechercher des mises à jour"). */
class UpdateCheckCoroutine(private val updater: UpdateController, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = UpdateController.checkForUpdate(updater, true)
}
