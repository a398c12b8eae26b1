/*
 * Handles the result broadcast that a PackageInstaller session sends. A pending user action starts
 * the system confirmation screen. Any final status is written into the updater's shared state.
 */
package com.valdalia.safe.update

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInstaller
import com.valdalia.safe.SafeApp

/** Receives the PackageInstaller session result: opens the confirmation, or shows the outcome. */
class InstallReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing status counts as a failure, so an intent without this extra goes down the
        // refused branch.
        val status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE)
        if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
            @Suppress("DEPRECATION")
            val confirm = intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: return
            // A receiver has no activity task, so the confirmation needs FLAG_ACTIVITY_NEW_TASK to
            // start. The updater state is left as it is in this branch.
            context.startActivity(confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        val state = (context.applicationContext as SafeApp).getUpdater().state
        state.value = if (status == PackageInstaller.STATUS_SUCCESS) {
            // Success clears the pending release and the busy mark.
            state.value.copy(release = null, busy = false, message = "Mise à jour installée.")
        } else {
            // Any other status ends busy and shows the system's message. A missing message is
            // printed as "null".
            state.value.copy(busy = false, message = "Installation refusée : ${intent.getStringExtra(PackageInstaller.EXTRA_STATUS_MESSAGE)}.")
        }
    }
}
