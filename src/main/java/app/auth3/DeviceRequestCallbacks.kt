package app.auth3

// Run on the main thread once a device request was refused here (VaultActionRunner).
fun dismissDeviceRequest(action: () -> Unit) {
    DismissDeviceRequestCoroutine(action, null).invoke(null, null)
}

fun confirmDeviceRequest(action: () -> Unit) {
    ConfirmDeviceRequestCoroutine(action, null).invoke(null, null)
}

fun notifyCallback(action: () -> Unit) = action()
