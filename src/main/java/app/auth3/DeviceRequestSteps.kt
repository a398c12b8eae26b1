package app.auth3

import app.auth2.VaultManager

// One step of a device approval each, run off the main thread by ApprovalPoller and RequestStatusPoller.

/** The new device's poll: (state, code shown once answered). */
fun pollApproval(store: VaultManager): Pair<String, Any?> {
    val result = ApprovalCoroutine(store, null).i(null, null) as tuples.KeyValuePair
    return Pair(result.first as String, result.second)
}

/** The approver answers a pending request: its DeviceRequest (state "answered"). */
fun commitDeviceRequest(store: VaultManager, requestId: String): Any? =
    CommitDeviceRequestCoroutine(store, requestId, null).invoke(null, null)

/** The approver checks the reveal: (state, code once verified). */
@Suppress("UNCHECKED_CAST")
fun revealDeviceRequest(store: VaultManager, requestId: String): Pair<Any?, Any?> =
    RevealDeviceRequestCoroutine(store, requestId, null).invoke(null, null) as Pair<Any?, Any?>
