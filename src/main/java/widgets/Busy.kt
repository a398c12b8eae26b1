package widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.UiKit
import app.auth.AuthUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** One background action at a time for a sheet: while it runs the sheet shows it is busy; a failure is shown. */
class BusyState(private val scope: CoroutineScope) {
    val running: MutableState<Boolean> = mutableStateOf(false)
    val error: MutableState<String?> = mutableStateOf(null)

    fun isBusy(): Boolean = running.value

    /** Runs [block] off the main thread unless an action is already running. */
    fun launch(block: suspend () -> Unit) {
        if (running.value) return
        running.value = true
        error.value = null
        scope.launch {
            try {
                withContext(Dispatchers.IO) { block() }
            } catch (e: Exception) {
                error.value = AuthUtils.userErrorMessage(e)
            } finally {
                running.value = false
            }
        }
    }
}

fun rememberBusyState(): BusyState {
    val scope = rememberCoroutineScope()
    return remember { BusyState(scope) }
}

/** A progress mark while busy, else the last failure if any. */
fun BusyIndicator(busy: BusyState) {
    if (busy.isBusy()) {
        UiKit.progress(Modifier)
    } else {
        busy.error.value?.let { UiKit.text(it, Modifier, null, 0xFFB3261EL) }
    }
}
