/*
 * Downloads the release held in the controller's state into the app cache and checks its signing
 * certificate digests against a fixed digest and the running app. It then streams the file into a
 * PackageInstaller session and commits it, with the result broadcast to InstallReceiver. All
 * progress and failures are reported by replacing owner.state.value with copies carrying a new
 * message and busy flag. Without permission to install packages, it opens the system settings
 * screen instead and downloads nothing.
 */
package app.update

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build

import app.control.UpdateController
import api.InvalidDataException as UpdateRejectedException
import api.UpdateNotice as ReleaseInfo
import api.UpdateVerifier

import com.valdalia.safe.SafeApp
import com.valdalia.safe.update.InstallReceiver

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Implementing the suspend function type lets an instance be passed wherever a suspend
 * CoroutineScope block is expected; the scope argument is unused and install does the work.
 */
class UpdateInstaller(private val owner: UpdateController, private val activity: Activity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = install()

    suspend fun install() {
        val state = owner.state
        var newState: UpdateState

        val release: ReleaseInfo? = state.value.release
        if (release != null) {
            val app = owner.app as SafeApp
            val pm = app.packageManager
            // Only the message changes here, not busy, and nothing is downloaded, so install must
            // be called again after the permission is granted.
            if (!pm.canRequestPackageInstalls()) {
                state.value = state.value.copy(
                    message = "Autorisez Coffrix à installer des applications, puis touchez de nouveau « Installer »."
                )
                activity.startActivity(
                    Intent(
                        android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${app.packageName}")
                    )
                )
            } else {
                newState = state.value.copy(message = "Téléchargement de la version ${release.version}…", busy = true)
                state.value = newState
                // Every file left in cache/updates is deleted first, so only the APK about to be
                // fetched remains there.
                val dir = File(app.cacheDir, "updates").apply {
                    mkdirs()
                    listFiles()?.forEach { it.delete() }
                }
                val apk = File(dir, "Coffrix-Android-${release.version}.apk")
                try {
                    val connection =
                        URL(release.url).openConnection() as HttpURLConnection
                    connection.apply {
                        this.connectTimeout = 15000
                        this.readTimeout = 60000
                    }.let { conn ->
                        try {
                            // Any status other than 200 throws through error() and ends in the
                            // catch below, with the code in the shown message.
                            if (conn.responseCode != 200) error("HTTP ${conn.responseCode}")
                            conn.inputStream.use { i -> apk.outputStream().use { o -> i.copyTo(o) } }
                        } finally {
                            conn.disconnect()
                        }
                    }
                    // Runs before any signature check; any exception it throws reaches the catch
                    // below, which deletes the file.
                    UpdateVerifier.verifyFileDigest(apk, release)

                    val apkDigests = UpdateController.signingDigests(
                        this.owner,
                        pm.getPackageArchiveInfo(apk.path, PackageManager.GET_SIGNING_CERTIFICATES)
                    )
                    val appDigests = UpdateController.signingDigests(
                        this.owner,
                        pm.getPackageInfo(app.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
                    )
                    // Every certificate digest of the downloaded APK must equal the fixed digest,
                    // and an empty list is rejected too, so one foreign signer among several fails
                    // the update.
                    if (apkDigests.isEmpty() || apkDigests.any { f -> f != "68d8ac705881a19c633725baca03fc728b61417dd9190d6c7f2ed78945ea112a" }) {
                        throw UpdateRejectedException("l’APK n’est pas signé par le certificat de Coffrix")
                    }
                    // The running app must carry the same digest as well, so a build signed with
                    // another key rejects every update.
                    if (!appDigests.contains("68d8ac705881a19c633725baca03fc728b61417dd9190d6c7f2ed78945ea112a")) {
                        throw UpdateRejectedException("cette copie de l’app n’est pas signée par le certificat de publication (version de debug ?)")
                    }
                    // An archive that cannot be parsed gives a null package name, which never
                    // matches, so it is rejected here.
                    if (pm.getPackageArchiveInfo(apk.path, 0)?.packageName != app.packageName) {
                        throw UpdateRejectedException("l’APK n’est pas celui de Coffrix")
                    }
                    val installer = pm.packageInstaller
                    val sessionId = installer.createSession(
                        PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL).apply { setAppPackageName(app.packageName) }
                    )

                    val session = installer.openSession(sessionId)
                    session.use {
                        // The declared length is the downloaded file's size, and fsync runs before
                        // the stream closes so the bytes are persisted before commit.
                        session.openWrite("base.apk", 0L, apk.length())
                            .use {
                                apk.inputStream().use { i ->
                                    i.copyTo(it)
                                }
                                session.fsync(it)
                            }
                        // sessionId doubles as the PendingIntent request code, giving each session
                        // its own intent; on API 31+ a mutability flag is required, and it is
                        // mutable so the installer can add its result extras.
                        session.commit(
                            PendingIntent.getBroadcast(
                                app,
                                sessionId,
                                Intent(app, InstallReceiver::class.java),
                                PendingIntent.FLAG_UPDATE_CURRENT or (if (Build.VERSION.SDK_INT >= 31) PendingIntent.FLAG_MUTABLE else 0)
                            )
                                .intentSender
                        )
                    }
                    // Reached as soon as commit returns, before any install result arrives at
                    // InstallReceiver; busy goes back to false.
                    newState = state.value.copy(message = "Confirmez l’installation de la version " + release.version + ".", busy = false)
                    state.value = newState

                } catch (e: Exception) {
                    // Any failure from download through commit lands here: the partial or rejected
                    // APK is removed and the exception's message is shown with busy false.
                    apk.delete()
                    newState = state.value.copy(message = "Mise à jour refusée : ${e.message}.", busy = false)
                    state.value = newState
                }
            }
        }
    }
}
