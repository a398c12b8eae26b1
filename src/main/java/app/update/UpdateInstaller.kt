package app.update

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageInstaller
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

class UpdateInstaller(private val owner: UpdateController, private val activity: Activity) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = install()

    suspend fun install() {
        val owner = owner
        val _update = owner.state
        var newState: UpdateState

        val updateFilter: ReleaseInfo? = _update.value.release
        if (updateFilter != null) {
            val app = owner.app as SafeApp
            val pm = app.packageManager
            // Without install permission the user is sent to the per-app setting and must tap
            // install again; nothing is downloaded.
            if (!pm.canRequestPackageInstalls()) {
                _update.value = _update.value.copy(
                    message = "Autorisez Coffrix à installer des applications, puis touchez de nouveau « Installer »."
                )
                activity.startActivity(
                    Intent(
                        android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                        Uri.parse("package:${app.packageName}")
                    )
                )
            } else {
                newState = _update.value.copy(message = "Téléchargement de la version ${updateFilter.version}…", busy = true)
                _update.value = newState
                // The folder is emptied first so only the current download is kept.
                val iDir = File(app.cacheDir, "updates").apply {
                    mkdirs()
                    listFiles()?.forEach { it.delete() }
                }
                val apkF = File(iDir, "Coffrix-Android-${updateFilter.version}.apk")
                try {
                    val connection =
                        URL(updateFilter.url).openConnection() as HttpURLConnection
                    connection.apply {
                        this.connectTimeout = 15000
                        this.readTimeout = 60000
                    }.let { conn ->
                        try {
                            // A non-200 reply throws, which is caught below and shown as the
                            // refusal message.
                            if (conn.responseCode != 200) error("HTTP ${conn.responseCode}")
                            conn.inputStream.use { i -> apkF.outputStream().use { o -> i.copyTo(o) } }
                        } finally {
                            conn.disconnect()
                        }
                    }
                    UpdateVerifier.verifyFileDigest(apkF, updateFilter)

                    val apkDigests = UpdateController.signingDigests(
                        this.owner,
                        pm.getPackageArchiveInfo(apkF.path, 0x8000000)
                    )
                    val appDigests = UpdateController.signingDigests(
                        this.owner,
                        pm.getPackageInfo(app.packageName, 0x8000000)
                    )
                    // Every APK signer must match the expected digest; an empty list is rejected
                    // separately because any() on it is false.
                    if (apkDigests.isEmpty() || apkDigests.any { f -> f != "68d8ac705881a19c633725baca03fc728b61417dd9190d6c7f2ed78945ea112a" }) {
                        throw UpdateRejectedException("l’APK n’est pas signé par le certificat de Coffrix")
                    }
                    // The running app must carry the same digest, so a build signed otherwise
                    // refuses to update.
                    if (!appDigests.contains("68d8ac705881a19c633725baca03fc728b61417dd9190d6c7f2ed78945ea112a")) {
                        throw UpdateRejectedException("cette copie de l’app n’est pas signée par le certificat de publication (version de debug ?)")
                    }
                    // The package name must match, so no other app can be installed through this
                    // path.
                    if (pm.getPackageArchiveInfo(apkF.path, 0)?.packageName != app.packageName) {
                        throw UpdateRejectedException("l’APK n’est pas celui de Coffrix")
                    }
                    val installer = pm.packageInstaller
                    val newB = installer.createSession(
                        PackageInstaller.SessionParams(1).apply { setAppPackageName(app.packageName) }
                    )

                    val ses = installer.openSession(newB)
                    ses.use {
                        ses.openWrite("base.apk", 0L, apkF.length())
                            .use {
                                apkF.inputStream().use { i ->
                                    i.copyTo(it)
                                }
                                ses.fsync(it)
                            }
                        // The session ID doubles as request code, keeping one PendingIntent per
                        // session; the extra flag from API 31 declares its mutability, which that
                        // level requires.
                        ses.commit(
                            PendingIntent.getBroadcast(
                                app,
                                newB,
                                Intent(app, InstallReceiver::class.java),
                                0x8000000 or (if (Build.VERSION.SDK_INT >= 31) 0x2000000 else 0)
                            )
                                .intentSender
                        )
                    }
                    // Committing does not finish the install; the user still has to confirm it.
                    newState = _update.value.copy(message = "Confirmez l’installation de la version " + updateFilter.version + ".", busy = false)
                    _update.value = newState

                } catch (e: Exception) {
                    // Any failure, verification included, deletes the downloaded file.
                    apkF.delete()
                    newState = _update.value.copy(message = "Mise à jour refusée : ${e.message}.", busy = false)
                    _update.value = newState
                }
            }
        }
    }
}
