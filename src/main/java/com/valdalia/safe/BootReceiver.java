/*
 * Refreshes the vault's published state after the device finishes booting or this app's package is
 * replaced. Any other broadcast action is ignored. Nothing is published until the app container is
 * ready and the vault session has a current account.
 */
package com.valdalia.safe;

import core.AppContainer;

import app.auth.AuthUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.auth2.VaultManager;

import api.VaultSession;

import kotlin.jvm.internal.Intrinsics;

public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (!Intrinsics.areEqual(intent.getAction(), Intent.ACTION_BOOT_COMPLETED) && !Intrinsics.areEqual(intent.getAction(), Intent.ACTION_MY_PACKAGE_REPLACED)) {
            return;
        }
        try {
            if (!AppContainer.isReady()) {
                return;
            }
            SafeApp app = AppContainer.app();
            VaultManager vault = app.getVault();
            VaultSession session = vault.session;
            // When there is no session or no account, nothing is published.
            if (session != null && (session.currentAccount() != null ? 1 : 0) == 1) {
                vault.publishState();
            }
        } catch (Exception e) {
            // Failures are stored as a crash report instead of escaping onReceive.
            AuthUtils.saveCrashReport(context, "démarrage du téléphone", e);
        }
    }
}
