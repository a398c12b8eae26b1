/*
 * Three vault phases that VaultManager.publishState picks from session status.
 */
package app.auth2;

public enum VaultPhase {
    NoAccount,
    Locked,
    Unlocked;

    VaultPhase() {
    }
}
