/*
 * Owns a supervisor scope on the IO dispatcher and a state flow of UpdateState, seeded with the
 * stored updChecked time. Building the controller starts UpdateCheckLoop in that scope.
 * checkForUpdate marks a check as running, downloads and parses the notice, stores the check time
 * and publishes one merged state. signingDigests hashes the signing certificates of a package.
 */
package app.control

import android.content.pm.PackageInfo
import api.ApiClient
import api.ByteCodec
import api.NoticeRefusedException
import api.UpdateNotice
import api.UpdateVerifier
import app.auth2.BackgroundErrorReporter
import app.safe.support2.SafeUtils
import app.update.UpdateCheckLoop
import app.update.UpdateState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import settings.SettingsStore
import java.io.IOException
import java.security.MessageDigest

/** Checks the signed update notice and holds what the update card and banner show. */
class UpdateController(@JvmField val app: android.app.Application, @JvmField val store: SettingsStore) {
    /**
     * With SupervisorJob, a failing child coroutine does not cancel the scope or its other
     * children.
     */
    @JvmField
    val scope: N2.e_2 = I2.y_2.a(SupervisorJob() + Dispatchers.IO + BackgroundErrorReporter(this))

    /**
     * A missing or non-numeric updChecked value gives lastCheck 0.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val state: MutableStateFlow<UpdateState> =
        L2.A_2.b(UpdateState(lastCheck = SafeUtils.longValue(store.getValues(), "updChecked") ?: 0L)) as MutableStateFlow<UpdateState>

    init {
        // The daily check, for as long as the controller's scope lives.
        scope.launch { UpdateCheckLoop(scope, this@UpdateController).run() }
    }

    companion object {
        /**
         * Fetches the notice from the app's server and verifies it; records updChecked. A manual
         * check shows its result and offers even a version put off with "Plus tard".
         */
        @JvmStatic
        fun checkForUpdate(updater: UpdateController, manual: Boolean) {
            val state = updater.state
            // checking is set before any network work, and the single final assignment below sets
            // it back to false on every path, failures included.
            state.value = state.value.copy(checking = true)
            var offer: UpdateNotice? = null
            // message is whichever value the try or the matching catch produces.
            // NoticeRefusedException is caught before Exception, so its own text is shown.
            val message = try {
                val server = SafeUtils.stringValue(updater.store.getValues(), "server") ?: throw IOException("aucun serveur")
                val conn = ApiClient(server).openConnection("GET", "/v1/update/android", HashMap())
                val text = try {
                    // Any status other than 200 becomes an IOException that reaches the generic
                    // catch; the finally still disconnects.
                    if (conn.responseCode != 200) throw IOException("HTTP ${conn.responseCode}")
                    conn.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
                } finally {
                    conn.disconnect()
                }
                val notice = UpdateVerifier.parseNotice(text)
                val later = SafeUtils.longValue(updater.store.getValues(), "updLater") ?: 0L
                // An automatic check offers a notice only if its versionCode is above updLater.
                // For example, with updLater 42, version 42 is hidden and 43 is offered.
                if (manual || notice.versionCode > later) offer = notice
                "Version ${notice.version} disponible."
            } catch (e: NoticeRefusedException) {
                "Avis refusé : ${e.message}."
            } catch (e: Exception) {
                "Vérification impossible : ${e.message}."
            }
            val now = System.currentTimeMillis()
            // The time is stored even when the check failed, so lastCheck also moves forward after
            // errors.
            updater.store.putLong(now, "updChecked")
            val current = state.value
            // release keeps the earlier offer when this check made none. An automatic check leaves
            // the displayed message as it was.
            state.value = current.copy(
                release = offer ?: current.release,
                checking = false,
                message = if (manual) message else current.message,
                lastCheck = now,
            )
        }

        /** SHA-256 (hex) of each signing certificate of a package read with GET_SIGNING_CERTIFICATES. */
        @JvmStatic
        fun signingDigests(owner: UpdateController, info: PackageInfo?): List<String> {
            val signing = info?.signingInfo ?: return emptyList()
            // With multiple signers, the current content signers are used; otherwise the signing
            // certificate history is used.
            val signers = if (signing.hasMultipleSigners()) signing.apkContentsSigners else signing.signingCertificateHistory
            // Each certificate gets a new SHA-256 instance. A null signer array gives an empty
            // list, as does a null info or signingInfo above.
            return signers.orEmpty().map { ByteCodec.toHex(MessageDigest.getInstance("SHA-256").digest(it.toByteArray())) }
        }
    }
}
