package app.auth3

import app.auth2.VaultManager

// One step of a device approval each, run off the main thread by ApprovalPoller and RequestStatusPoller.

/** The new device's poll: (state, code shown once answered). */
fun pollApproval(vault: VaultManager): Pair<String, Any?> {
    val result = ApprovalCoroutine(vault, null).i(null, null) as tuples.KeyValuePair
    return Pair(result.first as String, result.second)
}

/** The approver answers a pending request: its DeviceRequest (state "answered"). */
fun commitDeviceRequest(vault: VaultManager, requestId: String): Any? =
    CommitDeviceRequestCoroutine(vault, requestId, null).invoke(null, null)

/** The approver checks the reveal: (state, code once verified). */
@Suppress("UNCHECKED_CAST")
fun revealDeviceRequest(vault: VaultManager, requestId: String): Pair<Any?, Any?> =
    RevealDeviceRequestCoroutine(vault, requestId, null).invoke(null, null) as Pair<Any?, Any?>
